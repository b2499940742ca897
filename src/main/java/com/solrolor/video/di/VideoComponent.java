/*
 * Declares an empty interface with no methods, so it exposes no injection targets or bindings.
 */
package com.solrolor.video.di;

public interface VideoComponent {
}
