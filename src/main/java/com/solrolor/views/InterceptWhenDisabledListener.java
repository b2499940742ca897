/*
 * Callback for a tap on a view while it is disabled.
 */
package com.solrolor.views;

public interface InterceptWhenDisabledListener{
    void onClickedWhenDisabled();
}
