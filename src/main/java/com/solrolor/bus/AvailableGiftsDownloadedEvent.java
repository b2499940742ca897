/*
 * Carries no data; receivers learn what happened from its class alone.
 */
package com.solrolor.bus;

public class AvailableGiftsDownloadedEvent {
}
