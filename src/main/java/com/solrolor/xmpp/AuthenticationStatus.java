/*
 * Two constants for whether the user is signed in or signed out.
 */
package com.solrolor.xmpp;

public enum AuthenticationStatus {

    SIGNED_IN,
    SIGNED_OUT
}
