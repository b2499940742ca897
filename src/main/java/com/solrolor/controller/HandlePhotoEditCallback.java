/*
 * Handles the result of the photo crop step. On success with request code 2, it decodes the image
 * named by Utils.fileNameCrop, or the one at Utils.currentPhotoPath when that name is blank. It
 * rewrites the image into a fixed file in the save directory, sets Utils.checkResult and deletes
 * the source file. Every OK result is then forwarded to the visible fragments, and a cancel
 * deletes the pending crop file.
 */
package com.solrolor.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solrolor.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class HandlePhotoEditCallback {

    public void processCallback(int requestCode, int resultCode, Intent data, final FragmentActivity activity) {
        if (resultCode == Activity.RESULT_OK) {
            // Crop result: save the cropped image.
            if (requestCode == 2) {
                String folderPath = Utils.getSaveDirectory(activity);
                // Create the file.
                File f;

                if (!Utils.isBlank(Utils.fileNameCrop)) {
                    f = new File(folderPath, Utils.fileNameCrop);
                } else {
                    f = new File(Utils.currentPhotoPath);
                }
                Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath());

                // The old output is removed first, so the new image fully replaces it.
                File fpaktor = new File(folderPath, "solrolor.png");
                if (fpaktor.exists())
                    fpaktor.delete();

                // Save the cropped image.
                fpaktor = new File(folderPath, "solrolor.png");
                // If decoding failed, bm is null, and an empty output file is still created and
                // closed.
                try {
                    FileOutputStream out = new FileOutputStream(fpaktor);
                    // Save bmp.
                    if (bm != null)
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Recycle the cropped image.
                if (bm != null)
                    bm.recycle();
                Utils.checkResult = true;

                // Delete the gallery photo.
                if (f.exists())
                    f.delete();
            }
            // Forwarded for every OK result, including other request codes, so visible fragments
            // can react to it.
            this.passActivityResultToFragments(requestCode, resultCode, data, activity);

        } else if (resultCode == Activity.RESULT_CANCELED) {
            String folderPath = Utils.getSaveDirectory(activity);
            // Create the file.
            if (!Utils.isBlank(Utils.fileNameCrop)) {
                // Only the crop file is removed on cancel; the file at currentPhotoPath is left in
                // place.
                File f = new File(folderPath, Utils.fileNameCrop);
                if (f.exists())
                    f.delete();
            }
        }
    }

    private void passActivityResultToFragments(int requestCode, int resultCode, Intent data, final FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Hidden or null fragments are skipped, so only fragments on screen receive the
                // result.
                if (fragment != null && fragment.isVisible()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
