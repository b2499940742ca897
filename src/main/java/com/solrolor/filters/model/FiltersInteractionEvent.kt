/*
 * User actions on the filters screen: click events open a chooser, change events carry the new
 * popup rows or range, and height and country also have a separate click for non-premium users.
 */
package com.solrolor.filters.model

sealed class FiltersInteractionEvent {

    object GenderClick : FiltersInteractionEvent()
    data class GenderChanged(val items: List<PopupSelectionModel>) : FiltersInteractionEvent()

    /**
     * Either bound may be null.
     */
    data class AgeChanged(val min: Int?, val max: Int?) : FiltersInteractionEvent()

    object HeightNonPremiumClick : FiltersInteractionEvent()
    data class HeightChanged(val min: Int?, val max: Int?) : FiltersInteractionEvent()

    object CountryNonPremiumClick : FiltersInteractionEvent()
    object CountryClick : FiltersInteractionEvent()
    data class CountryChanged(val items: List<PopupSelectionModel>) : FiltersInteractionEvent()

    object CityClick : FiltersInteractionEvent()
    data class CityChanged(val items: List<PopupSelectionModel>) : FiltersInteractionEvent()
}
