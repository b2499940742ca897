/*
 * Empty interface that declares no injection methods or dependencies.
 */
package com.solrolor.pointsusage.di;

public interface PointsUsageComponent {
}
