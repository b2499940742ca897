/*
 * Empty abstract class that the points usage factories accept but do not store.
 */
package com.solrolor.pointsusage.di;

public abstract class PointsUsageModule {
}
