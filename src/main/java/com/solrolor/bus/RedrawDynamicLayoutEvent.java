/*
 * Empty marker class with no fields or methods, so only its type carries meaning.
 */
package com.solrolor.bus;

public class RedrawDynamicLayoutEvent {
}
