/*
 * Callback invoked with the Gift whose one-touch control was clicked.
 */
package com.solrolor.views;

import com.solrolor.sdk.v2.Gift;

public interface OnOneTouchGiftClickedListener {
    void onOneTouchGiftClicked(Gift gift);
}
