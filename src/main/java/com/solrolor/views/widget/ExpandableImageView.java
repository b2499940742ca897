/*
 * Shows one main image and, once given several URLs, inflates a grid of thumbnails from a view
 * stub under it. Tapping the main image shrinks it onto a thumbnail's position and hides it,
 * revealing the grid; tapping a thumbnail loads that URL into the main image and zooms it from the
 * thumbnail back to full size. Both animations read the shared bounds and scale that
 * calculateBounds computes, and mAnimatorSet tracks the running one so a new tap cancels it first.
 * setImageUrls must run with at least two URLs before expansion is possible; otherwise a tap only
 * plays a bounce.
 */
package com.solrolor.views.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.solrolor.view.R;
import com.solrolor.views.LoadingImageView;

import java.util.ArrayList;
import java.util.List;

public class ExpandableImageView extends RelativeLayout {

    private LoadingImageView mainImage;
    private ViewStub stub;
    private ViewGroup expandedGrid;

    private List<LoadingImageView> expandableImages;

    /**
     * Both rects are in this view's coordinates; startBounds is a thumbnail's rect widened to the
     * full view's aspect ratio, finalBounds is this whole view.
     */
    private Rect startBounds;
    private Rect finalBounds;
    /**
     * Factor from full size down to thumbnail size; -1 only until calculateBounds first runs,
     * which happens before any animation reads it.
     */
    private float startScale;

    private Animation shrink;
    private Animation expand;

    private List<String> urls;

    private OnImageViewExpandedListener listener;

    /**
     * The expand or collapse animation currently running; both its end and cancel callbacks reset
     * it to null, so it is non-null only while one plays.
     */
    private AnimatorSet mAnimatorSet;

    public ExpandableImageView(Context context) {
        super(context);

        startScale = -1;
        shrink = AnimationUtils.loadAnimation(getContext(), R.anim.shrink);
        expand = AnimationUtils.loadAnimation(getContext(), R.anim.expand);

        init();
    }

    public ExpandableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        startScale = -1;
        shrink = AnimationUtils.loadAnimation(getContext(), R.anim.shrink);
        expand = AnimationUtils.loadAnimation(getContext(), R.anim.expand);

        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.layout_expandable_image_view, this);

        mainImage = findViewById(R.id.img_profile);
        stub = findViewById(R.id.stub_photo_grid);

        mainImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // We only allow expanding a photo if we have more than one photos
                if (expandableImages == null || expandableImages.isEmpty()) {
                    bounceMainImage();
                    return;
                }

                // Cancelling fires the old set's onAnimationCancel, which nulls mAnimatorSet and
                // notifies the listener before the new set starts.
                if (mAnimatorSet != null) {
                    mAnimatorSet.cancel();
                }

                expandedGrid.setVisibility(View.VISIBLE);
                // Bounds are computed against the first thumbnail only once; a thumbnail tap
                // recomputes them for that thumbnail, so later expansions shrink onto the most
                // recently tapped one.
                if (startBounds == null) {
                    calculateBounds(expandableImages.get(0));
                }

                AnimatorSet set = new AnimatorSet();
                // Only end values are given, so it animates from the current state; with the pivot
                // at the top-left, X and Y place the scaled image's corner on the widened start
                // rect.
                set.play(ObjectAnimator.ofFloat(mainImage, View.X, startBounds.left))
                        .with(ObjectAnimator.ofFloat(mainImage, View.Y, startBounds.top))
                        .with(ObjectAnimator.ofFloat(mainImage, View.SCALE_X, startScale))
                        .with(ObjectAnimator.ofFloat(mainImage, View.SCALE_Y, startScale));
                set.setDuration(200);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mainImage.setVisibility(View.INVISIBLE);
                        mAnimatorSet = null;
                        if (listener != null) {
                            listener.onImageViewExpanded();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mainImage.setVisibility(View.INVISIBLE);
                        mAnimatorSet = null;
                        if (listener != null) {
                            listener.onImageViewExpanded();
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }
                });
                set.start();
                mAnimatorSet = set;
            }
        });
    }

    public String getCurrentUrl() {
        return this.mainImage.getUrl();
    }

    public void setImageUrls(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }

        // A ViewStub leaves its parent once inflated, so the grid is built on the first multi-URL
        // call only and later calls return here.
        if (stub.getParent() == null) {
            return;
        }

        this.urls = urls;

        // One URL needs no grid; expandableImages stays null and taps will bounce.
        if (this.urls.size() == 1) {
            mainImage.setUrl(this.urls.get(0));
        } else {
            switch (this.urls.size()) {
                case 2:
                    stub.setLayoutResource(R.layout.expandable_photo_grid_2);
                    expandableImages = new ArrayList<>(2);
                    break;
                case 3:
                    stub.setLayoutResource(R.layout.expandable_photo_grid_3);
                    expandableImages = new ArrayList<>(3);
                    break;
                case 4:
                    stub.setLayoutResource(R.layout.expandable_photo_grid_4);
                    expandableImages = new ArrayList<>(4);
                    break;
                // Five or more URLs all use the five-cell grid.
                default:
                    stub.setLayoutResource(R.layout.expandable_photo_grid_5);
                    expandableImages = new ArrayList<>(5);
            }

            expandedGrid = (ViewGroup) stub.inflate();
            // Thumbnails are collected in depth-first child order, and that order pairs each with
            // a URL index; the loop runs once per image view found.
            loadAllImageViews(expandedGrid);
            // initialise the listeners
            for (int i = 0; i < expandableImages.size(); i++) {
                expandableImages.get(i).setUrl(this.urls.get(i));
                expandableImages.get(i).setOnClickListener(new ImageClickListener(i));
            }
            mainImage.setUrl(this.urls.get(0));

            expandedGrid.setVisibility(View.INVISIBLE);
            // A top-left pivot keeps X and Y as the image's corner while scaling, which the bounds
            // math relies on; scale and translation are reset to the unexpanded state.
            mainImage.setPivotX(0);
            mainImage.setPivotY(0);
            mainImage.setScaleX(1f);
            mainImage.setScaleY(1f);
            mainImage.setTranslationY(0);
            mainImage.setTranslationX(0);
        }
    }

    private void loadAllImageViews(ViewGroup parent) {
        // Recurses into nested groups so thumbnails wrapped in inner layouts are still found.
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);

            if (child instanceof ViewGroup) {
                loadAllImageViews((ViewGroup) child);
            } else if (child instanceof LoadingImageView) {
                LoadingImageView image = (LoadingImageView) child;
                expandableImages.add(image);
            }
        }
    }

    /**
     * helper function to do a bouncing animation of the image
     */
    private void bounceMainImage() {
        // Clears any bounce in progress, then chains shrink into expand through shrink's end
        // callback.
        mainImage.clearAnimation();
        shrink.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                mainImage.clearAnimation();
                mainImage.setAnimation(expand);
                expand.start();
            }
        });
        mainImage.setAnimation(shrink);
        shrink.start();
    }

    public void release() {
        try {
            // Clears Glide requests for the main image and every thumbnail; any exception is
            // printed and swallowed.
            Glide.with(getContext()).clear(mainImage);
            if (expandableImages != null) {
                for (LoadingImageView img : expandableImages) {
                    Glide.with(getContext()).clear(img);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calculate the bounds to control the zoom animation of the main image
     *
     * @param image the small thumbnail image
     */
    private void calculateBounds(View image) {
        startBounds = new Rect();
        finalBounds = new Rect();
        final Point globalOffset = new Point();

        // Both rects start in window coordinates; subtracting this view's global offset from each
        // moves them into this view's own space.
        image.getGlobalVisibleRect(startBounds);
        getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Example: a 100x100 thumbnail in a 400x300 view gives startRatio 1 and finalRatio 1.33,
        // so the height branch sets startScale to 100/300 = 0.33; scaledUpDistance is (0.33*400 -
        // 100)/2 = 16.67, and the int fields become left 0 to -16 and right 100 to 116.
        float startRatio = (float) startBounds.width() / startBounds.height();
        float finalRatio = (float) finalBounds.width() / finalBounds.height();

        float scaledUpDistance;
        // compare the aspect ratios of the start and final rects
        if (finalRatio > startRatio) {
            // the final rect is relatively wider, so scale by height
            startScale = (float) startBounds.height() / finalBounds.height();
            // calculate how far we have to expand the start rect
            scaledUpDistance = (startScale * finalBounds.width() - startBounds.width()) / 2f;
            // Widening the start rect to the final aspect ratio lets a uniform scale map one rect
            // onto the other without distortion.
            startBounds.left -= scaledUpDistance;
            startBounds.right += scaledUpDistance;
        } else {
            // the final rect is relatively taller, so scale by width
            startScale = (float) startBounds.width() / finalBounds.width();
            // calculate how far we have to expand the start rect
            scaledUpDistance = (startScale * finalBounds.height() - startBounds.height()) / 2f;
            startBounds.top -= scaledUpDistance;
            startBounds.bottom += scaledUpDistance;
        }
    }

    /**
     * Holds the thumbnail's position, which is also its index into urls.
     */
    private class ImageClickListener implements OnClickListener {

        public int index;

        public ImageClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(final View image) {
            // The tapped URL is loaded first so the zoom shows the new picture.
            mainImage.setUrl(urls.get(index));

            if (mAnimatorSet != null) {
                mAnimatorSet.cancel();
            }

            // Bounds are taken from the tapped thumbnail and stay stored for the next expansion.
            calculateBounds(image);
            mainImage.setPivotX(0);
            mainImage.setPivotY(0);

            AnimatorSet set = new AnimatorSet();
            // Explicit start values make the image jump onto the thumbnail, then grow to
            // finalBounds at scale 1.
            set.play(ObjectAnimator.ofFloat(mainImage, View.X, startBounds.left, finalBounds.left))
                    .with(ObjectAnimator.ofFloat(mainImage, View.Y, startBounds.top, finalBounds.top))
                    .with(ObjectAnimator.ofFloat(mainImage, View.SCALE_X, startScale, 1f))
                    .with(ObjectAnimator.ofFloat(mainImage, View.SCALE_Y, startScale, 1f));
            set.setDuration(250);
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // End and cancel both restore the main image, hide the grid and report
                    // collapsed.
                    mAnimatorSet = null;
                    mainImage.setVisibility(VISIBLE);
                    expandedGrid.setVisibility(INVISIBLE);
                    if (listener != null) {
                        listener.onImageViewCollapsed();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mAnimatorSet = null;
                    mainImage.setVisibility(VISIBLE);
                    expandedGrid.setVisibility(INVISIBLE);
                    if (listener != null) {
                        listener.onImageViewCollapsed();
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // The expansion left the main image INVISIBLE, so it is shown as soon as the
                    // zoom begins.
                    mainImage.setVisibility(VISIBLE);
                }
            });
            set.start();
            mAnimatorSet = set;
        }
    }

    /**
     * Called after each expansion or collapse finishes, including ones cut short by cancel.
     */
    public interface OnImageViewExpandedListener {
        void onImageViewExpanded();
        void onImageViewCollapsed();
    }

    public void setOnImageViewExpandedListener(OnImageViewExpandedListener listener) {
        this.listener = listener;
    }
}
