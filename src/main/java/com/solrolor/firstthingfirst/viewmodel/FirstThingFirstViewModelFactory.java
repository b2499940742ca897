package com.solrolor.firstthingfirst.viewmodel;

import androidx.lifecycle.ViewModelProvider;

/**
 * A factory for instantiating {@link FirstThingFirstViewModel} instances.
 */
public abstract class FirstThingFirstViewModelFactory implements ViewModelProvider.Factory {}
