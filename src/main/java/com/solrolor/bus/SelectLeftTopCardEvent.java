/*
 * Holds no fields; receivers react to its class alone.
 */
package com.solrolor.bus;

public class SelectLeftTopCardEvent {
}
