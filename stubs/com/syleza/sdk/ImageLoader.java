// Stand-in for part of the push-marketing SDK (com.syleza.sdk, vendor code not in the tree): the
// notification images it keeps in the app's files folder, by name.
package com.syleza.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Returns null when no image is stored under the name.
     */
    public static Bitmap load(Context context, String name) {
        return BitmapFactory.decodeFile(new File(folder(context), name).getPath());
    }

    public static void clear(Context context) {
        File[] files = folder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static File folder(Context context) {
        return new File(context.getFilesDir(), "qg_images");
    }
}
