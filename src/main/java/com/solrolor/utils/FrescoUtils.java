/*
 * Null-tolerant wrappers around Fresco's image pipeline that drop URLs from the memory cache and
 * prefetch images into the bitmap cache.
 */
package com.solrolor.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;

public class FrescoUtils {

    public static void evictFromMemoryCache(String imageUrl) {
        if (imageUrl != null) {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            Uri uri = Uri.parse(imageUrl);
            imagePipeline.evictFromMemoryCache(uri);
        }
    }

    public static void evictFromMemoryCache(String[] imageUrls) {
        // Null or empty arrays return at once. Null elements are skipped by the single-URL
        // overload.
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }
        for (String imageUrl : imageUrls) {
            evictFromMemoryCache(imageUrl);
        }
    }

    public static void preloadImage(String imageUrl) {
        if (imageUrl != null) {
            ImageRequest imageRequest = ImageRequest.fromUri(Uri.parse(imageUrl));
            // Passes a null caller context.
            Fresco.getImagePipeline().prefetchToBitmapCache(imageRequest, null);
        }
    }

}
