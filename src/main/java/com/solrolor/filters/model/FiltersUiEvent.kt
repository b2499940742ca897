/*
 * One-off requests to show a selection popup, in multi-choice or single-choice form, with its
 * title, rows and the filter it edits.
 */
package com.solrolor.filters.model

import com.solrolor.filters.FilterType

sealed class FiltersUiEvent {
    data class ShowMultiSelectionPopupEvent(
        val title: String,
        val items: List<PopupSelectionModel>,
        val filterType: FilterType
    ) : FiltersUiEvent()

    data class ShowSingleSelectionPopupEvent(
        val title: String,
        val items: List<PopupSelectionModel>,
        val filterType: FilterType
    ) : FiltersUiEvent()
}
