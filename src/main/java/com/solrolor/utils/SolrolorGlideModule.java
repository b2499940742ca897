/*
 * Registers the app's Glide module with @GlideModule for Glide's annotation processor;
 * applyOptions leaves the GlideBuilder defaults unchanged.
 */
package com.solrolor.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class SolrolorGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

}
