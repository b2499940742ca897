/*
 * Forwards androidx Lifecycle events to a GoogleProductsLoader: ON_CREATE runs register then
 * create, ON_RESUME runs resume, ON_PAUSE runs pause, and ON_DESTROY runs unregister then destroy.
 * ON_START, ON_STOP and the any-event pass reach no loader method.
 */
package com.solrolor.store.loader;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GoogleProductsLoader_LifecycleAdapter implements GeneratedAdapter {
    final GoogleProductsLoader receiver;

    GoogleProductsLoader_LifecycleAdapter(GoogleProductsLoader receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // register precedes create within one event, so the loader is registered before its
            // creation step runs; a null logger lets every call through.
            if (!hasLogger || logger.approveCall("register", 1)) {
                receiver.register();
            }
            if (!hasLogger || logger.approveCall("create", 1)) {
                receiver.create();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Teardown mirrors setup in reverse roles: unregister runs before destroy.
            if (!hasLogger || logger.approveCall("unregister", 1)) {
                receiver.unregister();
            }
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                receiver.destroy();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Each branch returns at once because one event matches only one case.
            if (!hasLogger || logger.approveCall("resume", 1)) {
                receiver.resume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("pause", 1)) {
                receiver.pause();
            }
            return;
        }
    }
}
