/*
 * An empty marker class; receivers react to the type alone.
 */
package com.solrolor.bus;

public class HtmlOverlayTutorialNotShownEvent {
}
