/*
 * Single-method callback interface with a no-argument, void onBottomSheetDismissed.
 */
package com.solrolor.store;

public interface OnBottomSheetDismissListener {
    void onBottomSheetDismissed();
}
