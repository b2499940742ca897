/*
 * Carries no data; only its class tells receivers anything.
 */
package com.solrolor.bus;

public class RevealInterestTabEvent {
}
