/*
 * Dagger factory that builds a FiltersNavigator from three providers: the filters fragment, the
 * config manager and the subscription handler. create stores the providers once. Each get call
 * asks every provider for a value and passes the values to newInstance, which calls the
 * FiltersNavigator constructor directly. The factory itself caches nothing, so whether the same
 * collaborators come back depends only on how the providers are scoped.
 */
package com.solrolor.filters;

import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.filters.ui.FiltersFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersNavigator_Factory implements Factory<FiltersNavigator> {
    private final Provider<FiltersFragment> filtersFragmentProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<HandleSubscription> handleSubscriptionProvider;

    public FiltersNavigator_Factory(Provider<FiltersFragment> filtersFragmentProvider, Provider<ConfigManager> configManagerProvider, Provider<HandleSubscription> handleSubscriptionProvider) {
        this.filtersFragmentProvider = filtersFragmentProvider;
        this.configManagerProvider = configManagerProvider;
        this.handleSubscriptionProvider = handleSubscriptionProvider;
    }

    @Override
    public FiltersNavigator get() {
        // The providers are read again on every call, in the order of the constructor's arguments,
        // so each call returns a new FiltersNavigator.
        return newInstance(filtersFragmentProvider.get(), configManagerProvider.get(), handleSubscriptionProvider.get());
    }

    public static FiltersNavigator_Factory create(Provider<FiltersFragment> filtersFragmentProvider, Provider<ConfigManager> configManagerProvider, Provider<HandleSubscription> handleSubscriptionProvider) {
        return new FiltersNavigator_Factory(filtersFragmentProvider, configManagerProvider, handleSubscriptionProvider);
    }

    /**
     * Needs no factory instance, so a caller that already holds the three values can build a
     * navigator directly.
     */
    public static FiltersNavigator newInstance(FiltersFragment filtersFragment, ConfigManager configManager, HandleSubscription handleSubscription) {
        return new FiltersNavigator(filtersFragment, configManager, handleSubscription);
    }
}
