/*
 * Abstract type with no members, used as the URL creator binding type.
 */
package com.solrolor.pointsusage;

public abstract class PointsUsageUrlCreator {
}
