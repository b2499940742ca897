/*
 * An empty marker class; the type is the whole message.
 */
package com.solrolor.bus;

public class LoginWithFbEvent {
}
