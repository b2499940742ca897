/*
 * Declares an abstract ViewModelProvider.Factory with no members, leaving view model creation to
 * subclasses.
 */
package com.solrolor.pointsusage.viewmodel;

import androidx.lifecycle.ViewModelProvider;

public abstract class PointsUsageViewModelFactory implements ViewModelProvider.Factory {
}
