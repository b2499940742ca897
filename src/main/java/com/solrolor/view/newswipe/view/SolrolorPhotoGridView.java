package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solrolor.view.newswipe.R;
import com.solrolor.views.LoadingImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a profile's photos, laid over the card's main photo and as large as it. A subclass may
 * build its own content in setupUI() and fill mImageViewArray there; otherwise the grid's photos
 * are the children img_1 to img_5 its layout declares, in that order.
 */
public class SolrolorPhotoGridView extends RelativeLayout {

    private static final int[] IMAGE_IDS = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5};

    protected LoadingImageView[] mImageViewArray;

    public SolrolorPhotoGridView(Context context) {
        super(context);
        init(context);
    }

    public SolrolorPhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int imageNumber = getImageNumber();
        if (imageNumber > 0) {
            mImageViewArray = new LoadingImageView[imageNumber];
        }
        setupUI(context);
    }

    /**
     * Builds the grid's content; by default the layout's own children are used.
     */
    protected void setupUI(Context context) {
    }

    /**
     * Number of photos a subclass shows; 0 when the layout's children decide.
     */
    public int getImageNumber() {
        return 0;
    }

    public LoadingImageView[] getImageViewArray() {
        if (mImageViewArray == null) {
            List<LoadingImageView> images = new ArrayList<>();
            for (int id : IMAGE_IDS) {
                View view = findViewById(id);
                if (view instanceof LoadingImageView) {
                    images.add((LoadingImageView) view);
                }
            }
            mImageViewArray = images.toArray(new LoadingImageView[0]);
        }
        return mImageViewArray;
    }

    /**
     * The overlay that invites the user to rate the photos.
     */
    public View getRatePhotoOverlay() {
        return findViewById(R.id.rate_photo_overlay);
    }

    /**
     * Makes the grid as large as the main photo it covers.
     */
    public void setImageSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }
}
