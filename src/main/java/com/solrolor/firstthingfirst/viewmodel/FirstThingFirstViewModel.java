package com.solrolor.firstthingfirst.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base class for the {@link ViewModel}s used by the First Thing First components.
 */
public abstract class FirstThingFirstViewModel extends ViewModel {}
