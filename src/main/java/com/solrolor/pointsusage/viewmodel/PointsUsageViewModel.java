/*
 * Declares an abstract ViewModel subclass with no members for subclasses to extend.
 */
package com.solrolor.pointsusage.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class PointsUsageViewModel extends ViewModel {
}
