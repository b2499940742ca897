/*
 * Supplies a new HandleLoginViaFB on each call to its provides method.
 */
package com.solrolor;

import com.solrolor.controller.HandleLoginViaFB;

public class BehaviorModule {

    public HandleLoginViaFB providesHandleLoginViaFB() {
        return new HandleLoginViaFB();
    }

}
