package com.solrolor.sdk.v2;

/**
 * The matchmaker endpoint (/v2/matchmaker). The app creates its client but calls no method on it.
 */
public interface MatchMakerService {
}
