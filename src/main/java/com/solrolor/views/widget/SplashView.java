/*
 * Stacks a full-size RadarDiscView and a centred logo ImageView inside a FrameLayout, both
 * configured from XML styling attributes. Construction reads the attributes into fields and passes
 * them to the disc. It then adds the disc first and the logo second, so the logo draws on top. The
 * logo starts invisible, and the first time the disc reports that its animation has started, the
 * logo is scaled up from its centre. onMeasure keeps the logo at a quarter of this view's measured
 * width and height, and the public setters forward straight to the disc.
 */
package com.solrolor.views.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrolor.view.R;

import timber.log.Timber;

public class SplashView extends FrameLayout {
    /**
     * Drawable resource id for the logo: -1 when the attribute is absent from the XML, and 0 when
     * no attributes were supplied at all.
     */
    private int logo;

    private RadarDiscView radarDisc;
    /**
     * Four colours for the disc, a transparent first entry followed by three circle colours; this
     * stays null when no attributes were supplied.
     */
    private int[] discColors;
    /**
     * Read from XML with a default of 0.75; it stays 0 without attributes.
     */
    private float radarDiscAlpha;
    private boolean repeatAnimation = true;

    private Bitmap logoImage;
    private ImageView logoView;

    /**
     * Field initialisers run after the super constructor and before init, so obtainStyling can
     * already read colours from this.
     */
    private Resources res = getResources();

    public SplashView(Context context) {
        super(context);
        init(null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void obtainStyling(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // With defStyleAttr and defStyleRes both 0, only values from the XML attributes and the
        // theme are resolved.
        TypedArray arr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SplashView, 0, 0);

        // The finally block recycles the TypedArray even when a lookup throws.
        try {
            logo = arr.getResourceId(R.styleable.SplashView_splash_view_logo, -1);

            radarDiscAlpha = arr.getFloat(R.styleable.SplashView_splash_view_disc_alpha, 0.75f);

            repeatAnimation = arr.getBoolean(R.styleable.SplashView_splash_view_repeat_animation, true);

            // Index 0 is always transparent; each of the other three falls back to a colour
            // resource when the XML omits it.
            discColors = new int[]{
                    res.getColor(android.R.color.transparent),
                    arr.getColor(R.styleable.SplashView_splash_view_first_circle_color, res.getColor(R.color.radar_first_circle_color)),
                    arr.getColor(R.styleable.SplashView_splash_view_second_circle_color, res.getColor(R.color.radar_second_circle_color)),
                    arr.getColor(R.styleable.SplashView_splash_view_third_circle_color, res.getColor(R.color.radar_third_circle_color))
            };

        } finally {
            arr.recycle();
        }

        Timber.d(toString());
    }

    private void init(AttributeSet attrs) {
        obtainStyling(attrs);

        Timber.d("alpha = %s;repeat = %s", radarDiscAlpha, repeatAnimation);

        // Decodes only when an id was set; otherwise the bitmap stays null and the ImageView below
        // is left without an image.
        if (logo != -1) {
            logoImage = BitmapFactory.decodeResource(getResources(), logo);
        }
        Timber.d("logo = %s:bitmap null = %s", logo, logoImage == null);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        radarDisc = new RadarDiscView(getContext());
        radarDisc.setRepeatAnimation(repeatAnimation);
        radarDisc.setCircleColours(discColors);
        radarDisc.setCircleAlpha(radarDiscAlpha);
        radarDisc.setMode(RadarDiscView.InflateMode.GROW_FROM_MIDDLE);

        lp.gravity = Gravity.CENTER;
        addView(radarDisc, lp);

        logoView = new ImageView(getContext());
        if (logoImage != null) {
            logoView.setImageBitmap(logoImage);
        }
        // Measured sizes are still zero while the constructor runs, so these params start at 0 by
        // 0; onMeasure supplies the real quarter-size measurement.
        LayoutParams logoLp = new LayoutParams(getMeasuredWidth() * 25 / 100,
                getMeasuredHeight() * 25 / 100);
        logoLp.gravity = Gravity.CENTER;
        // The logo stays INVISIBLE until the zoom begins; the listener treats this state as a
        // one-shot flag.
        logoView.setVisibility(INVISIBLE);
        addView(logoView, logoLp);

        // The disc's start callback drives the logo zoom, while its finished callback does
        // nothing.
        radarDisc.setOnAnimationFinishedListener(new RadarDiscView.OnAnimationFinishedListener() {
            @Override
            public void onAnimationStarted() {
                Timber.d("zooming logo");
                // After the first zoom the logo is VISIBLE, so later start callbacks, such as
                // repeats, return here and the logo is not zoomed again.
                if (logoView.getVisibility() != INVISIBLE) {
                    return;
                }
                // Scales from 0 to full size on both axes, pivoting on the logo's own centre.
                final Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                // Lasts three quarters of the disc duration, so 2000 ms gives 1500 ms;
                // setFillAfter keeps the logo at full size afterwards.
                scaleAnimation.setDuration(radarDisc.getDuration() * 3 / 4);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Becoming visible here shows the logo and also arms the guard above.
                        logoView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                logoView.startAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationFinished() {

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-measures the logo after super.onMeasure at exactly 25% of this view's size, so 800 by
        // 1200 gives 200 by 300; this replaces the 0 by 0 size from the layout params set in init.
        int mw = Math.max(0, getMeasuredWidth() * 25 / 100);
        int mh = Math.max(0, getMeasuredHeight() * 25 / 100);
        int ws = MeasureSpec.makeMeasureSpec(mw, MeasureSpec.EXACTLY);
        int hs = MeasureSpec.makeMeasureSpec(mh, MeasureSpec.EXACTLY);
        logoView.measure(ws, hs);
    }

    /**
     * Overrides the colours read from XML at construction.
     */
    public void setDiscColours(int[] colors) {
        radarDisc.setCircleColours(colors);
    }

    public void setDiscAlpha(float alpha) {
        radarDisc.setCircleAlpha(alpha);
    }

    public void setDuration(long duration) {
        radarDisc.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        // Falls back to an accelerating interpolator when none is given
        radarDisc.setInterpolator(interpolator != null ? interpolator : new AccelerateInterpolator());
    }

}
