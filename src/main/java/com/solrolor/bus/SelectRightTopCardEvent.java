/*
 * An empty marker class; the type itself is the message.
 */
package com.solrolor.bus;

public class SelectRightTopCardEvent {
}
