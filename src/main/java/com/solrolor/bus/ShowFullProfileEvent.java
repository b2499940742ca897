/*
 * Carries one FullUserProfile, fixed at construction; the constructor does not reject null.
 */
package com.solrolor.bus;

import com.solrolor.sdk.v2.FullUserProfile;

public class ShowFullProfileEvent {
    public final FullUserProfile profile;

    public ShowFullProfileEvent(FullUserProfile profile) {
        this.profile = profile;
    }
}
