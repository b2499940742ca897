/*
 * One row in a selection popup, with its id, shown text and selection flags.
 */
package com.solrolor.filters.model

data class PopupSelectionModel(
    val id: String,
    val text: String,
    val isSelected: Boolean,
    val isOnlyPossibleSelection: Boolean
)
