package com.solrolor.sdk.v2;

import java.io.Serializable;

/**
 * The user's offline matchmaking subscription. The app checks only whether a profile carries one.
 */
public class OfflineMatchSubscription implements Serializable {
}
