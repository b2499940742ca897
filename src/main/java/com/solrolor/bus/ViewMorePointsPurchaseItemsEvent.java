/*
 * Carries no data; receivers react to its class alone.
 */
package com.solrolor.bus;

public class ViewMorePointsPurchaseItemsEvent {
}
