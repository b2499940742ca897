/*
 * Holds no fields, so only its class tells receivers anything.
 */
package com.solrolor.bus;

public class ClosedHomeTutorialEvent {
}
