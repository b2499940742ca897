package com.solrolor.sdk.v2;

import java.io.Serializable;

/**
 * Returned by joining video chat. The app keeps it only to tell that it has joined, and reads no field of it.
 */
public class VideoChatSettings implements Serializable {
}
