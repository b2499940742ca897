/*
 * Single no-argument callback; it carries no data about the new selection.
 */
package com.solrolor.listeners;

public interface OnCitySelectionChangedListener {
    void onCitySelectionChanged();
}
