// Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView (not
// served): the served edmodo cropper view, which it was forked from, with the Guidelines modes.
package com.theartofdev.edmodo.cropper;

import android.content.Context;

public class CropImageView extends com.edmodo.cropper.CropImageView {

    /**
     * In edmodo's order, so a mode's ordinal is edmodo's guidelines value.
     */
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public CropImageView(Context context) {
        super(context);
    }
}
