/*
 * Holds no fields; its class alone tells receivers anything.
 */
package com.solrolor.bus;

public class ShowGuessTutorialOnHomeEvent {
}
