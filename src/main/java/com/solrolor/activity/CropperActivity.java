/*
 * Lets the user crop and rotate an image given by URI and returns the crop through the activity
 * result. Glide first decodes the image into the crop view's inner ImageView. On success it loads
 * the image again as a Bitmap for the CropImageView and sets imageLoaded, which gates saving and
 * rotating. Saving writes a PNG to app-private storage on a background task, shows a cancelable
 * progress dialog meanwhile, and finishes with the file name as an extra.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.edmodo.cropper.CropImageView;
import com.solrolor.R;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.Utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class CropperActivity extends BaseActivity {
    private static String TAG = CropperActivity.class.getName();
    @Inject
    MetricsReporter metricsReporter;
    /**
     * Stays false until the bitmap load succeeds, so save and rotate do nothing when the URI is
     * missing or the load fails.
     */
    private Boolean imageLoaded = false;
    private CropImageView cropImageView;
    private View loadingView;

    private ProgressDialog dialog;
    @Inject
    MainConfigManager mainConfigManager;

    /**
     * Callers launch through here so the URI lands under the "IMAGE_URI" key that onCreate reads;
     * the result comes back under requestCode.
     */
    public static void startActivity(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(activity, CropperActivity.class);
        intent.putExtra("IMAGE_URI", imageUri);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setTheme(mainConfigManager, this);
        setContentView(R.layout.activity_cropper);
        final Uri uri = getIntent().getParcelableExtra("IMAGE_URI");

        loadingView = findViewById(R.id.loader);
        cropImageView = findViewById(R.id.cropImageView);

        // With no URI nothing is requested, the loader view keeps the state the layout gave it,
        // and imageLoaded stays false.
        if (uri != null) {
            // Sets the desired image file to the CropImageView
            Glide.with(this)
                    .load(uri)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new RequestListener<Drawable>() {
                        // On failure the inner ImageView shows an error placeholder and the view
                        // is revealed, but imageLoaded is not set, so the user can only go back.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ((ImageView) cropImageView.findViewById(com.edmodo.cropper.R.id.ImageView_image)).setImageResource(R.drawable.error_placeholder);
                            cropImageView.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.INVISIBLE);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The listener is kept so that the bitmap callback below can send a
                            // bad bitmap to the same failure path.
                            final RequestListener<Drawable> listener = this;
                            // A second request decodes the same URI as a Bitmap, because the crop
                            // view is given its image through setImageBitmap rather than the
                            // drawable from the first request.
                            Glide.with(CropperActivity.this)
                                    .asBitmap()
                                    .load(uri)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            if (bitmap == null || bitmap.getHeight() <= 0 || bitmap.getWidth() <= 0) {
                                                listener.onLoadFailed(null, null, null, false);
                                            }
                                            cropImageView.setImageBitmap(bitmap);
                                            cropImageView.setVisibility(View.VISIBLE);
                                            loadingView.setVisibility(View.INVISIBLE);
                                            // Set last, once the crop view holds the bitmap; from
                                            // here on save and rotate take effect.
                                            imageLoaded = true;
                                        }
                                    });

                            // Returning false lets the first request also show the drawable in the
                            // inner ImageView, with the cross-fade.
                            return false;
                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) cropImageView.findViewById(com.edmodo.cropper.R.id.ImageView_image));
        }
        metricsReporter.reportShowScreen(Event.EventScreen.CROP_PHOTO);
    }

    public void onClickBack(View view) {
        // Leaves resultCode at 0 (RESULT_CANCELED)
        finish();
    }

    public void onClickSave(View view) {
        if (imageLoaded == true) {
            // AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on
            // a worker thread, so the PNG encoding stays off the UI thread.
            AsyncTask<Bitmap, Void, Boolean> saveBitmpTask = new AsyncTask<Bitmap, Void, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    showProgressDialog();
                }

                @Override
                protected Boolean doInBackground(Bitmap... params) {
                    Bitmap bmp = params[0];
                    FileOutputStream bmpStream;
                    Boolean b = false;
                    try {
                        // MODE_PRIVATE replaces any earlier file of this name, so each save
                        // overwrites the previous crop in the app's files directory.
                        bmpStream = CropperActivity.this.openFileOutput("cropped_bitmap.png", Context.MODE_PRIVATE);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, bmpStream);
                        bmpStream.close();
                        bmp.recycle();
                        b = true;
                    } catch (FileNotFoundException e) {
                        b = false;
                        e.printStackTrace();
                    } catch (IOException e) {
                        b = false;
                        e.printStackTrace();
                    }

                    // True only when opening, writing and closing the stream all finished without
                    // an exception.
                    return b;
                }

                @Override
                protected void onPostExecute(Boolean saved) {
                    super.onPostExecute(saved);
                    Intent returnIntent;
                    if (saved) {
                        returnIntent = new Intent();
                        CropperActivity.this.setResult(RESULT_OK, returnIntent);
                        // pass the file name as an extra
                        returnIntent.putExtra("SAVED_CROPPED_IMAGE_URI", "cropped_bitmap.png");
                    } else {
                        // A failed save also returns RESULT_OK, but without the
                        // SAVED_CROPPED_IMAGE_URI extra, and that absence is how the two outcomes
                        // differ.
                        CropperActivity.this.setResult(RESULT_OK);
                    }

                    hideProgressDialog();
                    CropperActivity.this.finish();
                }
            };
            saveBitmpTask.execute(cropImageView.getCroppedImage());
        }
    }

    public void onClickRotate(View view) {
        // Each tap turns the image a further 90 degrees, so four taps bring it back to where it
        // started.
        if (imageLoaded == true) {
            // Rotate the image in the CropImageView
            cropImageView.rotateImage(90);
        }
    }

    private void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void showProgressDialog() {
        // Any dialog still showing is dismissed first, so only one is open at a time.
        hideProgressDialog();
        dialog = new ProgressDialog(this);
        String message = this.getString(R.string.txt_loading);
        dialog = Utils.showProgressDialog(this, message);
        dialog.setCancelable(true);
        // Cancelling the dialog ends the screen with RESULT_CANCELED, but the save task itself is
        // not cancelled.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Intent returnIntent = new Intent();
                CropperActivity.this.setResult(RESULT_CANCELED, returnIntent);
                CropperActivity.this.finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.CROP_PHOTO);
    }

}
