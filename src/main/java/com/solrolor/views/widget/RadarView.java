/*
 * Builds a radar-style intro animation by stacking child views in this frame: a disc that shrinks
 * to the middle, a bubble layer, an arc sweeper and an optional centred logo. Styled attributes
 * are read once at construction and pushed into those children. When the disc reports that its
 * animation has finished, the logo scales up from nothing about its centre over 500 ms. Only after
 * that zoom ends does the sweeper become visible and start scanning; with no logo, the sweeper
 * starts straight away. The public setters all forward to the disc child.
 */
package com.solrolor.views.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrolor.view.R;

import timber.log.Timber;

public class RadarView extends FrameLayout {

    /**
     * Default logo drawable, used unless the styled attribute replaces it in obtainStyling.
     */
    private int logo = R.drawable.logo;

    private boolean showLogo = true;

    private ImageView logoView;
    private RadarDiscView radarDisc;
    private BubbleDiscView bubbles;
    private RadarSweeperView radarSweeper;

    // logo zoomed in once the disc animation has finished
    private Bitmap logoImage;

    private long radarScanDuration = 1500;

    private float radarDiscAlpha;
    private int radarArcAngle;
    private float radarArcAlpha;

    /**
     * Four disc colours in this order: shrinking circle, first, second and third circle.
     */
    private int[] discColors;
    /**
     * Two gradient stops for the sweeper arc, first then second.
     */
    private int[] arcColor;

    /**
     * This initializer runs after the FrameLayout constructor returns and before either
     * constructor calls init(), so res is ready when obtainStyling reads the fallback colours.
     */
    private Resources res = getResources();

    public RadarView(Context context) {
        super(context);
        init(null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * With null attrs every attribute takes its default below: showLogo true, the default logo,
     * the default alphas and arc angle, and the colour resources.
     */
    private void obtainStyling(AttributeSet attrs) {
        TypedArray array = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RadarView,
                0, 0
        );

        try {
            showLogo = array.getBoolean(R.styleable.RadarView_radar_view_show_logo, true);
            logo = array.getResourceId(R.styleable.RadarView_radar_view_logo, R.drawable.logo);
            radarArcAlpha = array.getFloat(R.styleable.RadarView_radar_view_arc_alpha, 0.75f);
            radarDiscAlpha = array.getFloat(R.styleable.RadarView_radar_view_disc_alpha, 0.75f);
            radarArcAngle = array.getInteger(R.styleable.RadarView_radar_view_arc_angle, 24);

            // Each colour falls back to its colour resource when the attribute is absent or attrs
            // is null.
            discColors = new int[]{
                    array.getColor(R.styleable.RadarView_radar_view_shrinking_circle_color, res.getColor(R.color.radar_shrinking_circle_color)),
                    array.getColor(R.styleable.RadarView_radar_view_first_circle_color, res.getColor(R.color.radar_first_circle_color)),
                    array.getColor(R.styleable.RadarView_radar_view_second_circle_color, res.getColor(R.color.radar_second_circle_color)),
                    array.getColor(R.styleable.RadarView_radar_view_third_circle_color, res.getColor(R.color.radar_third_circle_color))};

            arcColor = new int[]{
                    array.getColor(R.styleable.RadarView_radar_view_arc_color_first, res.getColor(R.color.radar_arc_gradient_color_first)),
                    array.getColor(R.styleable.RadarView_radar_view_arc_color_second, res.getColor(R.color.radar_arc_gradient_color_second))};
        } finally {
            // A TypedArray must be recycled after use; the finally block does this even if a read
            // throws.
            array.recycle();
        }
    }

    private void init(AttributeSet attrs) {
        obtainStyling(attrs);

        Timber.e("gei, pause logo: %s", logo);
        // The bitmap is decoded before the showLogo check, so it is loaded even when no logo view
        // is created.
        logoImage = BitmapFactory.decodeResource(getResources(), logo);

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Children draw in the order they are added: disc at the bottom, then bubbles, then
        // sweeper, with the logo on top.
        radarDisc = new RadarDiscView(getContext());
        radarDisc.setCircleColours(discColors);
        radarDisc.setCircleAlpha(radarDiscAlpha);
        radarDisc.setRepeatAnimation(false);
        radarDisc.setDuration(1000);
        radarDisc.setMode(RadarDiscView.InflateMode.SHRINK_TO_MIDDLE);
        // This single LayoutParams instance, with centre gravity, is shared by all three full-size
        // children.
        frameLayoutParams.gravity = Gravity.CENTER;
        addView(radarDisc, frameLayoutParams);

        bubbles = new BubbleDiscView(getContext());
        // Bubbles stay INVISIBLE, so they keep their layout space without drawing; nothing here
        // shows them. The sweeper below is GONE until the scan starts.
        bubbles.setVisibility(View.INVISIBLE);
        bubbles.setIntensity(BubbleDiscView.Intensity.HIGH);
        addView(bubbles, frameLayoutParams);

        radarSweeper = new RadarSweeperView(getContext());
        radarSweeper.setArcGradientColors(arcColor);
        radarSweeper.setArcAngle(radarArcAngle);
        radarSweeper.setVisibility(View.GONE);
        addView(radarSweeper, frameLayoutParams);

        // Called only after all three children exist, so the bubble layer gets the same sweeper
        // instance that was added to this frame.
        bubbles.setRadarSweeper(radarSweeper);

        if (showLogo) {
            logoView = new ImageView(getContext());
            logoView.setImageBitmap(logoImage);
            // Nothing has been measured during construction, so these sizes are 0 x 0; the real
            // quarter-size comes from onMeasure.
            FrameLayout.LayoutParams logoLayoutParams = new LayoutParams(getMeasuredWidth() * 25 / 100, getMeasuredHeight() * 25 / 100);
            logoLayoutParams.gravity = Gravity.CENTER;
            // The logo stays hidden until the zoom animation starts and makes it visible.
            logoView.setVisibility(View.INVISIBLE);
            addView(logoView, logoLayoutParams);
        } else {
            // A null logoView is the flag that both the disc listener and onMeasure check.
            logoView = null;
        }

        radarDisc.setOnAnimationFinishedListener(new RadarDiscView.OnAnimationFinishedListener() {
            @Override
            public void onAnimationStarted() {
            }

            @Override
            public void onAnimationFinished() {
                Timber.d("zooming logo");
                // Scales from 0 to 1 on both axes, pivoting at 50% of the logo's own width and
                // height, so it grows out of its centre.
                Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(500);
                // fillAfter keeps the logo at full scale once the 500 ms zoom ends.
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (logoView != null) {
                            logoView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The sweeper appears and starts scanning only after the logo zoom
                        // completes.
                        radarSweeper.setVisibility(View.VISIBLE);
                        radarSweeper.startRadarScan();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                // With a logo view the sweeper is started from this animation's end; without one
                // it is started here directly.
                if (logoView != null) {
                    logoView.startAnimation(animation);
                } else {
                    radarSweeper.setVisibility(View.VISIBLE);
                    radarSweeper.startRadarScan();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The logo gets a quarter of this view's measured size; for example, 400 x 300 gives a 100
        // x 75 logo.
        int parentWidth = Math.max(0, getMeasuredWidth() * 25 / 100);
        int parentHeight = Math.max(0, getMeasuredHeight() * 25 / 100);

        int newLogoWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
        int newLogoHeightMeasureSpec = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY);

        if (logoView != null) {
            // Re-measuring after super.onMeasure overrides the 0 x 0 layout params, so the logo is
            // sized exactly to that quarter.
            logoView.measure(newLogoWidthMeasureSpec, newLogoHeightMeasureSpec);
        }
    }

    /**
     * These setters change only the disc child; the logo and sweeper are untouched.
     */
    public void setDiscColours(int[] colours) {
        radarDisc.setCircleColours(colours);
    }

    public void setDiscAlpha(float alpha) {
        radarDisc.setCircleAlpha(alpha);
    }

    public void setDuration(long duration) {
        radarDisc.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        radarDisc.setInterpolator(interpolator);
    }
}
