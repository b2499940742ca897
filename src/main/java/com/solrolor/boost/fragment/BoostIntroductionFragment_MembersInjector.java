/*
 * Fills a fragment's viewModelFactory field through Dagger's MembersInjector: injectMembers takes
 * one factory from the stored Provider and hands it to the static helper, which assigns the field
 * directly.
 */
package com.solrolor.boost.fragment;

import com.solrolor.boost.viewmodel.BoostViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BoostIntroductionFragment_MembersInjector implements MembersInjector<BoostIntroductionFragment> {
    private final Provider<BoostViewModelFactory> viewModelFactoryProvider;

    public BoostIntroductionFragment_MembersInjector(Provider<BoostViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(BoostIntroductionFragment instance) {
        // get() is called on every injection, so whether fragments share one factory depends on
        // how that provider is scoped.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
    public static void injectViewModelFactory(BoostIntroductionFragment instance, BoostViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
