/*
 * Holds no fields; receivers react to the class alone.
 */
package com.solrolor.bus;

public class ViewMoreSubscriptionPurchaseItemsEvent {
}
