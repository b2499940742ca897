/*
 * Wraps an inflated layout that holds a LoadingImageView and stretches the whole view into a
 * square as wide as the screen. Construction reads the styled attributes and sets the optional
 * background. Only when a source image is given, it also applies the scale type, rounding, size
 * and margins to the image view before attaching the content. A one-shot global layout listener
 * then gives this view and its content the screen width in both dimensions and offsets the content
 * by the configured margins. The rounding flag is kept in a field and applied again each time a
 * new image is set.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrolor.view.R;

public class PushOverImageView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private LoadingImageView mImageView;
    private View mContentView;

    /**
     * Left and top offsets of the content, applied only in onGlobalLayout; both default to 0.
     */
    private int mHorizontalMargin;
    private int mVerticalMargin;
    private boolean mRoundImage;
    /**
     * Explicit image size in pixels; 0 keeps the size from the inflated layout.
     */
    private int mImageWidth;
    private int mImageHeight;

    public PushOverImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PushOverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PushOverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The TypedArray stays open until every attribute is read and is recycled at the end of
        // init.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PushOverImageView, defStyleAttr, 0);

        mHorizontalMargin = a.getDimensionPixelSize(R.styleable.PushOverImageView_horizontalMargin, 0);
        mVerticalMargin = a.getDimensionPixelSize(R.styleable.PushOverImageView_verticalMargin, 0);

        int src = a.getResourceId(R.styleable.PushOverImageView_src, 0);
        mImageWidth = a.getDimensionPixelSize(R.styleable.PushOverImageView_imageWidth, 0);
        mImageHeight = a.getDimensionPixelSize(R.styleable.PushOverImageView_imageHeight, 0);
        int scaleType = a.getInt(R.styleable.PushOverImageView_scaleType, -1);
        int background = a.getResourceId(R.styleable.PushOverImageView_imageBackground, 0);
        mRoundImage = a.getBoolean(R.styleable.PushOverImageView_roundImage, false);

        int imageMarginLeft = a.getDimensionPixelSize(R.styleable.PushOverImageView_imageMarginLeft, 0);
        int imageMarginRight = a.getDimensionPixelSize(R.styleable.PushOverImageView_imageMarginRight, 0);
        int imageMarginTop = a.getDimensionPixelSize(R.styleable.PushOverImageView_imageMarginTop, 0);
        int imageMarginBottom = a.getDimensionPixelSize(R.styleable.PushOverImageView_imageMarginBottom, 0);

        // Inflated with no parent and added below with addView, so the FrameLayout gives it
        // default FrameLayout.LayoutParams that onGlobalLayout can cast and edit.
        mContentView = inflate(context, R.layout.push_over_image_view, null);
        // A resource id of 0 means no background attribute was given, and the layout's own
        // background stays.
        if (background > 0) {
            mContentView.setBackgroundResource(background);
        }

        mImageView = mContentView.findViewById(R.id.loadingImageView);
        if (src > 0) {
            // An unset scale type keeps the layout's; rounding is set before the load that uses it.
            ImageView.ScaleType imageScaleType = translateScaleType(scaleType);
            if (imageScaleType != null) {
                mImageView.setScaleType(imageScaleType);
            }
            setRoundImage(mRoundImage);
            mImageView.setImageResourceId(src);
            // The cast requires the image view's parent in the inflated layout to be a
            // FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mImageView.getLayoutParams();
            if (mImageWidth > 0) {
                layoutParams.width = mImageWidth;
            }
            if (mImageHeight > 0) {
                layoutParams.height = mImageHeight;
            }
            // Margins are set even when width and height keep their layout values; any margin not
            // given is 0.
            layoutParams.setMargins(imageMarginLeft, imageMarginTop, imageMarginRight, imageMarginBottom);
        }

        addView(mContentView);

        // Registered once here and removed on its first call, so the square sizing runs a single
        // time.
        getViewTreeObserver().addOnGlobalLayoutListener(this);

        a.recycle();
    }

    /**
     * Reads the default display size in pixels; only the width is used, for both sides of the
     * square.
     */
    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.x;
    }

    // Maps the scaleType attribute value to the image view's scale type
    private ImageView.ScaleType translateScaleType(int type) {
        // Values 0 to 7 map in the order below (7, focus crop, crops about the centre); any other
        // value, including the -1 default, yields null.
        ImageView.ScaleType scaleType = null;
        switch (type) {
            case 0:
                scaleType = ImageView.ScaleType.FIT_XY;
                break;
            case 1:
                scaleType = ImageView.ScaleType.FIT_START;
                break;
            case 2:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 3:
                scaleType = ImageView.ScaleType.FIT_END;
                break;
            case 4:
                scaleType = ImageView.ScaleType.CENTER;
                break;
            case 5:
                scaleType = ImageView.ScaleType.CENTER_INSIDE;
                break;
            case 6:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 7:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
        }
        return scaleType;
    }

    @Override
    public void onGlobalLayout() {
        // The removal method was renamed at Jelly Bean, so older versions use the earlier name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        ViewGroup.LayoutParams lp = getLayoutParams();
        int screenWidth = getScreenWidth();
        // Without layout params there is nothing to resize, and because the listener is already
        // removed the sizing does not run again.
        if (lp != null) {
            // Example: on a screen 1080 px wide, this view and its content both become 1080 by
            // 1080, with the content shifted right by mHorizontalMargin and down by
            // mVerticalMargin.
            lp.width = screenWidth;
            lp.height = screenWidth;

            LayoutParams contentLayoutParams = (LayoutParams) mContentView.getLayoutParams();
            if (contentLayoutParams != null) {
                contentLayoutParams.width = screenWidth;
                contentLayoutParams.height = screenWidth;
                contentLayoutParams.leftMargin = mHorizontalMargin;
                contentLayoutParams.topMargin = mVerticalMargin;
            }
            // Setting the params again requests a new layout, which also picks up the content
            // params changed in place above.
            setLayoutParams(lp);
        }
    }

    public void setImageDrawable(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
        // Each image setter applies the stored rounding flag to the image view again after handing
        // over the image.
        setRoundImage(mRoundImage);
    }

    public void setImageResource(int drawableId) {
        mImageView.setImageResourceId(drawableId);
        setRoundImage(mRoundImage);
    }

    public void setImageUrl(String url) {
        mImageView.setUrl(url);
        setRoundImage(mRoundImage);
    }

    /**
     * Applies from the next image load on.
     */
    public void setRoundImage(boolean isRound) {
        mRoundImage = isRound;
        // Writes the image view's field directly, while mRoundImage keeps the value for the image
        // setters above.
        mImageView.roundAsCircle = isRound;
    }
}
