/*
 * Runs an approximate gaussian blur on a bitmap in place. doBlur copies the pixels into an int
 * array and runs three rounds of a horizontal then a vertical running-sum box blur between that
 * array and a scratch buffer of the same size. It then writes the result back. The helpers map a
 * line and position to an array index and clamp positions to the edge.
 */
package com.solrolor.utils;

import android.graphics.Bitmap;

/**
 * Blurs a mutable bitmap in place with three passes of a box blur in each direction, which comes
 * close to a gaussian blur of the given radius in pixels.
 */
public final class FastBlur {

    private static final int PASSES = 3;

    private FastBlur() {
    }

    public static void doBlur(Bitmap bitmap, int radius) {
        // setPixels throws on an immutable bitmap, so such bitmaps are returned untouched, as are
        // radii below 1.
        if (radius < 1 || !bitmap.isMutable()) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The pixels and the scratch buffer each hold width*height ints, so a 1000x1000 bitmap
        // needs about 4 MB for each.
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each round goes pixels→buffer horizontally, then buffer→pixels vertically, so after
        // every round the result is back in pixels, ready for setPixels.
        for (int pass = 0; pass < PASSES; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * One running-sum box blur along rows (horizontal) or columns, from source into target. Edge
     * pixels are repeated beyond the border.
     */
    private static void boxBlur(int[] source, int[] target, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // The window is 2r+1 samples, so radius 25 averages 51 pixels.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // The per-channel sums stay within 255*window, which an int holds for any practical
            // radius.
            int a = 0, r = 0, g = 0, b = 0;
            // This primes the window centred on position 0. Positions below 0 clamp to the first
            // pixel, so that pixel counts radius+1 times.
            for (int i = -radius; i <= radius; i++) {
                int pixel = source[index(line, clamp(i, length), width, horizontal)];
                // The unsigned shift stops an alpha of 128 or more from sign-extending into a
                // negative value.
                a += pixel >>> 24;
                r += (pixel >> 16) & 0xFF;
                g += (pixel >> 8) & 0xFF;
                b += pixel & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel's average. The sums are never negative,
                // so every channel stays within 0..255.
                target[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // The window slides one step: position i−radius leaves and i+radius+1 enters. With
                // radius 1 at i=0, the window −1..1 becomes 0..2.
                int outgoing = source[index(line, clamp(i - radius, length), width, horizontal)];
                int incoming = source[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (incoming >>> 24) - (outgoing >>> 24);
                r += ((incoming >> 16) & 0xFF) - ((outgoing >> 16) & 0xFF);
                g += ((incoming >> 8) & 0xFF) - ((outgoing >> 8) & 0xFF);
                b += (incoming & 0xFF) - (outgoing & 0xFF);
            }
        }
    }

    private static int index(int line, int position, int width, boolean horizontal) {
        // A horizontal line walks a row. A vertical line walks a column with stride width, so the
        // same loop serves both directions.
        return horizontal ? line * width + position : position * width + line;
    }

    private static int clamp(int position, int length) {
        // For a length of 10, −3 becomes 0 and 12 becomes 9.
        return position < 0 ? 0 : (position >= length ? length - 1 : position);
    }
}
