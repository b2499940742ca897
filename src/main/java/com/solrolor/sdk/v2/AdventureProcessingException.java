package com.solrolor.sdk.v2;

/**
 * A call that takes part in an adventure failed. It carries no field that the app reads.
 */
public class AdventureProcessingException extends Exception {
}
