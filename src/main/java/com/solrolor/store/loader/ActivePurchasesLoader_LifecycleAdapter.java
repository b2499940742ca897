/*
 * Connects an ActivePurchasesLoader to an androidx Lifecycle so that its load method runs on
 * ON_RESUME events and every other event is ignored.
 */
package com.solrolor.store.loader;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ActivePurchasesLoader_LifecycleAdapter implements GeneratedAdapter {
    final ActivePurchasesLoader receiver;

    ActivePurchasesLoader_LifecycleAdapter(ActivePurchasesLoader receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass does nothing; only the specific ON_RESUME dispatch triggers loading,
        // so load is not run twice for one resume.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("load", 1)) {
                receiver.load();
            }
            return;
        }
    }
}
