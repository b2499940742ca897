/*
 * An empty marker class; its type is the whole message.
 */
package com.solrolor.bus;

public class BlockContactRequested {
}
