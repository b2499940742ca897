/*
 * Two-state sign-in status: a user is either signed in or signed out.
 */
package com.solrolor.chat;

public enum AuthenticationStatus {
    SIGNED_IN,
    SIGNED_OUT
}
