/*
 * Carries no data; receivers learn everything from its class.
 */
package com.solrolor.bus;

public class UIDownloadAchievementListCompleted {
}
