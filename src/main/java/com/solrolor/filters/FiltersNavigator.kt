/*
 * Opens the premium subscription flow from the filters screen and passes the caller's source tag
 * along. It does nothing and returns null when the fragment has no activity or that activity is
 * finishing.
 */
package com.solrolor.filters

import com.solrolor.controller.HandleSubscription
import com.solrolor.data.managers.ConfigManager
import com.solrolor.filters.ui.FiltersFragment
import com.solrolor.utils.ActivityUtils

class FiltersNavigator(private val filtersFragment: FiltersFragment,
                       private val configManager: ConfigManager,
                       private val handleSubscription: HandleSubscription) {

    fun navigateToGoPremiumFilter(source: String): Unit? =
        filtersFragment.activity?.let {
            if (ActivityUtils.isNotFinishing(it)) {
                handleSubscription.handleSubscription(it, configManager, 2, source)
            }
        }
}
