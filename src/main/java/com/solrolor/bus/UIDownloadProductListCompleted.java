/*
 * Holds no fields; only its class tells receivers anything.
 */
package com.solrolor.bus;

public class UIDownloadProductListCompleted {
}
