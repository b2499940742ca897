/*
 * Holds no fields; its class alone is the message.
 */
package com.solrolor.bus;

public class InAppPurchasesRetrievedEvent {
}
