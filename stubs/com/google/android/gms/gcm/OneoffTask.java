// Stand-in for OneoffTask of com.google.android.gms:play-services-gcm, which no registry serves.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask {

    private final Builder builder;

    private OneoffTask(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String toString() {
        return "OneoffTask{tag=" + builder.tag + ", service=" + builder.service
                + ", window=" + builder.windowStart + ".." + builder.windowEnd + "s, network=" + builder.requiredNetwork
                + ", charging=" + builder.requiresCharging + ", updateCurrent=" + builder.updateCurrent
                + ", extras=" + builder.extras + "}";
    }

    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private long windowStart;
        private long windowEnd;
        private int requiredNetwork;
        private boolean requiresCharging;
        private Bundle extras;
        private boolean updateCurrent;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            this.windowStart = windowStartSeconds;
            this.windowEnd = windowEndSeconds;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        /**
         * Nothing is checked here, while the real builder's build throws IllegalArgumentException
         * when the service, the tag or the execution window is not set.
         */
        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
