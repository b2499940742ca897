/*
 * Converts the loaded filters state into the screen's view state. Stored preferences, premium
 * status, and the loaded countries and cities become values and display labels. updateAge and
 * updateHeight copy an existing view state with new ranges and recompute only the matching text.
 */
package com.solrolor.filters.mapper

import com.solrolor.data.managers.model.Preferences
import com.solrolor.filters.FiltersTextProvider
import com.solrolor.filters.model.FiltersState
import com.solrolor.filters.model.FiltersViewState
import com.solrolor.room.entity.CountryGeo
import com.solrolor.sdk.v2.City
import timber.log.Timber
import java.util.Locale

class FiltersViewStateMapper(private val filtersTextProvider: FiltersTextProvider) {

    companion object {
        /**
         * The first stored country code is lowercased with the default locale and compared with
         * this value to detect Singapore.
         */
        private const val SG = "sg"
    }

    fun updateAge(ageMin: Int, ageMax: Int, viewState: FiltersViewState) =
        viewState.copy(
            ageMin = ageMin, ageMax = ageMax,
            ageText = ageText(ageMin, ageMax)
        )

    fun updateHeight(heightMin: Int, heightMax: Int, viewState: FiltersViewState): FiltersViewState =
        viewState.copy(
            heightMin = heightMin,
            heightMax = heightMax,
            heightText = heightText(heightMin, heightMax)
        )

    /**
     * Height and country filters are enabled only for premium users, and the city label's plural
     * form follows the number of loaded cities.
     */
    fun map(filtersState: FiltersState) =
        FiltersViewState(
            gender(filtersState.preferences),
            ageMin(filtersState.preferences), ageMax(filtersState.preferences),
            ageText(ageMin(filtersState.preferences), ageMax(filtersState.preferences)),

            heightEnabled(filtersState.isPremium),
            heightMin(filtersState.preferences), heightMax(filtersState.preferences),
            heightText(heightMin(filtersState.preferences), heightMax(filtersState.preferences)),

            countriesEnabled(filtersState.isPremium),
            countries(filtersState.preferences, filtersState.countries),

            cityLabel(filtersState.cities),
            cities(filtersState.preferences, filtersState.cities)
        )

    private fun gender(preferences: Preferences) =
        when (preferences.gender) {
            // A missing gender yields an empty label instead of one of the provider's texts.
            null -> ""
            Preferences.Gender.MALE_AND_FEMALE -> filtersTextProvider.all()
            Preferences.Gender.MALE -> filtersTextProvider.men()
            Preferences.Gender.FEMALE -> filtersTextProvider.women()
        }

    private fun ageMin(preferences: Preferences) = preferences.ageMin

    private fun ageMax(preferences: Preferences) = preferences.ageMax

    /**
     * An upper bound of 50 or more gets a trailing plus: 18 and 50 give "18 - 50+", while 18 and
     * 49 give "18 - 49".
     */
    private fun ageText(ageMin: Int, ageMax: Int) =
        if (ageMax < 50) {
            "$ageMin - $ageMax"
        } else {
            "$ageMin - $ageMax+"
        }

    private fun heightEnabled(enabled: Boolean) = enabled

    private fun heightMin(preferences: Preferences) = preferences.heightMin

    private fun heightMax(preferences: Preferences) = preferences.heightMax

    private fun heightText(minHeight: Int, maxHeight: Int) =
        filtersTextProvider.heightText(minHeight, maxHeight)

    private fun cityLabel(list: List<City>) = filtersTextProvider.city(list.size)

    /**
     * Picks the city summary. With no stored cities and no country or loaded cities, it prompts
     * for a city. With no stored cities and Singapore as the country, it shows Singapore. Stored
     * ids list their city names. Otherwise it shows all cities.
     */
    private fun cities(preferences: Preferences, list: List<City>): String {
        val countryCodes = preferences.filterByCountryCountryCodes
        val cityIds = preferences.cityIds

        return if ((cityIds == null || cityIds.isEmpty()) && (countryCodes == null || countryCodes.isEmpty() || list.isNullOrEmpty())) {
            filtersTextProvider.selectACity()
        } else if ((cityIds == null || cityIds.isEmpty()) && isSelectedCountrySG(preferences)) {
            filtersTextProvider.singapore()
        } else if (cityIds != null && cityIds.isNotEmpty()) {
            // Each stored id must match a loaded city's id, or first() throws
            // NoSuchElementException.
            cityIds.map { city ->
                list.filter { city == it.id }.first().name
            }.joinToString()
        } else {
            filtersTextProvider.allCities()
        }
    }

    private fun isSelectedCountrySG(preferences: Preferences): Boolean {
        val countryCodes = preferences.filterByCountryCountryCodes

        // Only the first country code is checked, and case is ignored by lowercasing it.
        return countryCodes != null && countryCodes.isNotEmpty() && countryCodes[0].toLowerCase(
            Locale.getDefault()
        ) == SG
    }

    /**
     * Joins the names of the stored country codes with commas, or returns the select-a-country
     * prompt when there are no codes or no loaded countries.
     */
    private fun countries(preferences: Preferences, list: List<CountryGeo>): String {
        Timber.e("gei, filters countries 1, countries: %s", list.map { "${it.name} ${it.code}" }.joinToString())
        val codes = preferences.filterByCountryCountryCodes
        Timber.e("gei, filters countries 2, codes: %s", codes?.joinToString())

        if( codes != null && codes.isNotEmpty() && list != null && list.isNotEmpty() ) {
            Timber.e("gei, filters countries 4")
            // Each code must match a loaded country's code exactly, case included, or first()
            // throws.
            return codes.map { code ->
                list.filter { code == it.code }.first().name
            }.joinToString()
        }
        Timber.e("gei, filters countries 3")
        return filtersTextProvider.selectACountry()
    }


    private fun countriesEnabled(enabled: Boolean) = enabled
}
