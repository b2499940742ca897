/*
 * Declares an empty abstract class with no members, so it contributes no bindings.
 */
package com.solrolor.video.di;

public abstract class VideoModule {
}
