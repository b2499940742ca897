/*
 * Carries no data; receivers react to the class alone.
 */
package com.solrolor.bus;

public class DeveloperModeEnabledEvent {
}
