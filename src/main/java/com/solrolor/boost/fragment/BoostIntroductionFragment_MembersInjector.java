package com.solrolor.boost.fragment;

import com.solrolor.boost.viewmodel.BoostViewModelFactory;

import dagger.MembersInjector;

public final class BoostIntroductionFragment_MembersInjector implements MembersInjector<BoostIntroductionFragment> {
    /**
     * Assigns the field directly, so viewModelFactory must stay non-private.
     */
    public static void injectViewModelFactory(BoostIntroductionFragment instance, BoostViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
