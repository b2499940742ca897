/*
 * A touch-bouncing layout that inflates a gift tile with a main image, a progress bar and an
 * indicator image, and shows a picture chosen by URL. init wires the children and reads one
 * optional XML attribute. setUrl then decides what the main image shows. An empty URL gets the
 * quick_wink placeholder, a repeated URL is ignored, and any other URL is looked up in a cache
 * that all instances share, where only a hit changes the image.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.LruCache;

import com.solrolor.view.R;

public class OneTouchGiftView extends BounceOnTouchLayout {

    /**
     * The cache is static, so every instance shares it. With the default entry size of one,
     * capacity 2 means at most two drawables are held. It is a raw type, so get returns Object and
     * callers must cast.
     */
    private static LruCache localCache = new LruCache(2);

    private AppCompatImageView mainView;
    private ProgressBar progressBar;
    private ImageView isAnimatedIndicator;
    private String mainUrl;
    private boolean greyScale;

    public OneTouchGiftView(Context context) {
        super(context);
        init(null);
    }

    public OneTouchGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Inflating into this adds the children first, so the findViewById calls below can find them.
     */
    private void init(AttributeSet attrs) {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.one_touch_gift_view, this);
        mainView = findViewById(R.id.one_touch_main);
        progressBar = findViewById(R.id.one_touch_progress);
        isAnimatedIndicator = findViewById(R.id.one_touch_gif_indicator);
        greyScale = false;
        setAnimateOnTouchDown(true);
        // attrs is null when the view is built in code through the one-argument constructor, so
        // the attribute step is skipped.
        if (attrs != null) {
            // Only one attribute is requested, so index 0 below means solrolor_one_touch_gift_bg.
            final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.solrolor_one_touch_gift_bg});
            if (styledAttributes.hasValue(0)) {
                isAnimatedIndicator.setImageDrawable(styledAttributes.getDrawable(0));
            }
            // The TypedArray must be recycled after use so the framework can reuse it.
            styledAttributes.recycle();
        }
    }

    public void setGreyScale(boolean greyScale) {
        this.greyScale = greyScale;
    }

    public void setUrl(String url) {
        greyScale = greyScale;
        // Null or empty both land here. Storing the empty value matters: after setUrl("a") then
        // setUrl(""), a later setUrl("a") no longer matches mainUrl and runs the lookup again.
        if (TextUtils.isEmpty(url)) {
            isAnimatedIndicator.setVisibility(INVISIBLE);
            mainView.setImageResource(R.drawable.quick_wink);
            mainUrl = url;
            return;
        }

        // Calling setUrl("x") twice returns here the second time and leaves the current image as
        // it is.
        if (url.equals(mainUrl)) {
            return;
        }

        // mainUrl is recorded before the lookup, so even on a cache miss a repeat of the same URL
        // returns early.
        mainUrl = url;
        // Drawables are cached by the hash of their URL
        Drawable local = (Drawable) localCache.get(url.hashCode());
        if (local != null) {
            isAnimatedIndicator.setVisibility(INVISIBLE);
            mainView.setImageDrawable(local);
        }

    }
    /**
     * Returns null before any setUrl call, or the empty value if the last call passed one.
     */
    public String getUrl(){
        return mainUrl;
    }
}
