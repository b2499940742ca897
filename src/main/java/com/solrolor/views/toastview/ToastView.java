/*
 * Builds an in-app toast by inflating a layout against the hosting Activity's content view, then
 * configures text, title, icon, actions, duration, gravity and background. show() and dismiss()
 * only hand the toast to the ToastViewManager singleton. That manager reads the protected views
 * and the showing and dismissing flags, and it loads the slide animations just before display.
 * Duration and closability depend on each other: a FOREVER duration makes the close button
 * visible, and hiding the close button turns FOREVER back into LONG, so the order of setter calls
 * changes the result.
 */
package com.solrolor.views.toastview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrolor.view.R;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;

public class ToastView {

    private int mBackground;

    public void setOnCancelDismissListener(OnCancelDismissListener mOnCancelDismissListener) {
    }

    private View mBtnClose;
    private MyTextView mTextViewMessage;
    private MyTextView mTextViewTitle;
    private LoadingImageView mIcon;
    private ImageView mNonRoundIcon;


    private View actionsLayout;
    private MyTextView mTextPositiveAction;
    private MyTextView mTextNegativeAction;



    private Context mContext;
    /**
     * The Activity's content view; the manager adds and removes mToastContainer here.
     */
    protected ViewGroup mParent;
    /**
     * Inflated without being attached; it joins mParent only when the manager displays the toast.
     */
    protected ViewGroup mToastContainer;
    /**
     * Inner root_layout that receives the background colour and the in and out animations.
     */
    protected ViewGroup mToastContent;
    /**
     * Filled by populateAnimation at display time, so they follow the gravity set before show.
     */
    private Animation mInAnim;
    private Animation mOutAnim;

    private ToastViewGravity mGravity = ToastViewGravity.BOTTOM;
    private Duration mDuration = Duration.LONG;
    /**
     * Display time in milliseconds, kept in step with mDuration: 2000 for LONG, 1000 for SHORT,
     * the given value for MS and 0 for FOREVER.
     */
    private int mDurationMS = 2000;
    private boolean mSetCancelOnTouchOutside = false;

    /**
     * Written by the manager: showing lasts from display until removal completes, and dismissing
     * lasts through the out animation.
     */
    protected boolean mIsShowing = false;
    protected boolean mIsDismissing = false;


    /**
     * FOREVER sets no removal timer; MS comes only from setDuration(int).
     */
    public enum Duration {
        FOREVER,
        LONG,
        SHORT,
        MS
    }

    public enum ToastViewGravity {
        TOP,
        BOTTOM
    }

    public ToastView(Context context) {
        init(context, false);
    }

    /**
     * Used only by createV2 to pick the second layout.
     */
    private ToastView(Context context, boolean isV2) {
        init(context, isV2);
    }

    private void init(Context context, boolean isV2) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mParent = (ViewGroup) ((Activity) mContext).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // Passing mParent without attaching lets inflation build layout params from it; the next
        // line replaces them with full-width params for the current gravity.
        mToastContainer = (ViewGroup) inflater.inflate(isV2 ? R.layout.toast_view_v2 : R.layout.toast_view, mParent, false);
        mToastContainer.setLayoutParams((getToastContainerParams()));

        // Every child view is looked up inside root_layout, so both layouts need these ids.
        mToastContent = mToastContainer.findViewById(R.id.root_layout);
        mBtnClose = mToastContent.findViewById(R.id.btn_close);
        mTextViewMessage = mToastContent.findViewById(R.id.text_message);
        mTextViewTitle = mToastContent.findViewById(R.id.text_title);
        mIcon = mToastContent.findViewById(R.id.icon);
        mNonRoundIcon = mToastContent.findViewById(R.id.nonRoundIcon);
        mToastContent.setLayoutParams((getToastContentParams()));

        actionsLayout = mToastContent.findViewById(R.id.actions_layout);
        mTextPositiveAction = mToastContent.findViewById(R.id.text_positive_action);
        mTextNegativeAction = mToastContent.findViewById(R.id.text_negative_action);



        setTextColor(context.getResources().getColor(R.color.white));

        // The close button goes through the manager, so the queue advances just as it does after a
        // timed removal.
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Starts hidden; mDuration is LONG at this point, so the FOREVER reset inside setClosable
        // does not apply.
        setClosable(false);
    }

    public void setText(String text) {
        mTextViewMessage.setText(text);
    }

    public void setTextColor(int color) {
        mTextViewMessage.setTextColor(color);
    }

    public void setTitle(CharSequence content) {
        // A null title hides the title view; any other value shows it.
        if (content == null) {
            mTextViewTitle.setVisibility(View.GONE);
        } else {
            mTextViewTitle.setVisibility(View.VISIBLE);
            mTextViewTitle.setText(content);
        }
    }

    public void setIcon(String icon) {
        // The round and non-round icons exclude each other: a URL shows the round one and hides
        // the other, and null hides both.
        if (icon == null){
            mNonRoundIcon.setVisibility(View.GONE);
            mIcon.setVisibility(View.GONE);
        } else {
            mNonRoundIcon.setVisibility(View.GONE);
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setUrl(icon);
        }
    }

    public void setNonRoundIcon(int resourceId){
        mIcon.setVisibility(View.GONE);
        mNonRoundIcon.setVisibility(View.VISIBLE);
        mNonRoundIcon.setImageResource(resourceId);
    }

    // explicitly set the time the toast is displayed for
    public void setDuration(int duration) {
        // Zero or negative means stay until dismissed, so the close button is forced on;
        // setDuration(3000) instead gives MS with 3000.
        if (duration <= 0) {
            mDuration = Duration.FOREVER;
            mDurationMS = 0;
            setClosable(true);
        } else {
            mDuration = Duration.MS;
            mDurationMS = duration;
        }
    }

    /**
     * Read by the manager, which schedules removal this many milliseconds plus 500 after display.
     */
    protected int getDurationMS() {
        return mDurationMS;
    }


    /**
     * By default a FOREVER toast is made closable.
     */
    public void setDuration(Duration duration) {
        setDuration(duration, true);
    }

    public void setDuration(Duration duration, boolean setClosable) {
        mDuration = duration;
        // FOREVER clears the millisecond count and, if asked, shows the close button; any other
        // value, MS included, maps LONG to 2000 and every other value to 1000.
        if (duration == Duration.FOREVER) {
            mDurationMS = 0;
            if (setClosable) {
                setClosable(true);
            }
        } else
            mDurationMS = (Duration.LONG == duration) ? 2000 : 1000;
    }

    public Duration getDuration() {
        return mDuration;
    }

    public void setBackground(int backgroundAlpha) {
        mBackground = backgroundAlpha;
        // The value is used as the colour int for the content background.
        mToastContent.setBackgroundColor(backgroundAlpha);
    }

    /**
     * Rebuilds both layout params for the new side; animations are picked later from mGravity, so
     * calling this before show keeps the slide direction matching the placement.
     */
    public void setGravity(ToastViewGravity gravity) {
        mGravity = gravity;
        mToastContainer.setLayoutParams((getToastContainerParams()));
        mToastContent.setLayoutParams((getToastContentParams()));
    }

    public void setClosable(boolean closable) {
        if (closable) {
            mBtnClose.setVisibility(View.VISIBLE);
            mBtnClose.setEnabled(true);
        } else {
            mBtnClose.setVisibility(View.GONE);
            mBtnClose.setEnabled(false);
            // A hidden close button with FOREVER would leave neither a timer nor a button, so the
            // duration falls back to LONG.
            if (Duration.FOREVER == mDuration) {
                // set default duration if currently forever
                setDuration(Duration.LONG);
            }

        }
    }

    public void show() {
        // Queued: it appears only after any toasts ahead of it have been removed.
        ToastViewManager.getInstance().add(this);
    }

    public void dismiss() {
        ToastViewManager.getInstance().dismissToastView(this);
    }

    /**
     * Slide direction follows mGravity: top toasts enter and leave from the top, all others from
     * the bottom.
     */
    protected void populateAnimation() {
        
        if (ToastViewGravity.TOP == mGravity) {
            mInAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_top);
            mOutAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_to_top);
        } else {
            mInAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_bottom);
            mOutAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_to_bottom);
        }
    }

    // convenience methods to easily build common toasts
    public static ToastView create(Context context, String text) {
        ToastView toast = new ToastView(context);
        toast.setText(text);
        return toast;
    }

    /**
     * Closability is applied after creation; the toast keeps the default LONG duration.
     */
    public static ToastView create(Context context, String text, boolean isClosable) {
        ToastView toast = new ToastView(context);
        toast.setText(text);
        toast.setClosable(isClosable);
        return toast;
    }

    /**
     * A null icon or title hides those views through their setters.
     */
    public static ToastView create(Context context, String icon, String title, String message, boolean isClosable) {
        ToastView toast = new ToastView(context);
        toast.setText(message);
        toast.setClosable(isClosable);
        toast.setIcon(icon);
        toast.setTitle(title);
        return toast;
    }

    /**
     * Title and icon are set only when non-null; otherwise the layout's own visibility stays. A
     * positive durationMs wins over duration. Closability is applied after the duration, so
     * durationMs 0, FOREVER and isClosable false end as LONG (2000 ms) with no close button. A
     * zero backgroundAlpha keeps the layout background, and a null gravity means TOP, not the
     * constructor's BOTTOM.
     */
    public static ToastView createV2(Context context, String message, String title, String icon, Duration duration, int durationMs, ToastViewGravity gravity, boolean isClosable, int backgroundAlpha) {
        ToastView toast = new ToastView(context, true);
        toast.setText(message);
        if (title != null) {
            toast.setTitle(title);
        }
        if (icon != null) {
            toast.setIcon(icon);
        }
        if (durationMs > 0) {
            toast.setDuration(durationMs);
        } else {
            toast.setDuration(duration);
        }
        toast.setClosable(isClosable);
        if (backgroundAlpha != 0) {
            toast.setBackground(backgroundAlpha);
        }
        ToastViewGravity toastViewGravity = gravity != null ? gravity : ToastViewGravity.TOP;
        toast.setGravity(toastViewGravity);
        return toast;
    }

    /**
     * Read by the manager at display time; setting it after show does not affect a toast already
     * on screen.
     */
    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        mSetCancelOnTouchOutside = cancelOnTouchOutside;
    }

    public boolean getCancelOnTouchOutside() {
        return mSetCancelOnTouchOutside;
    }

    public Animation getInAnimation() {
        return mInAnim;
    }

    public Animation getOutAnimation() {
        return mOutAnim;
    }

    /**
     * Returns null only when no context was given; otherwise the context is taken to be an
     * Activity.
     */
    protected Activity getActivity() {
        if (mContext != null) {
            return (Activity) mContext;
        }
        return null;
    }


    public interface OnCancelDismissListener {
    }

    /**
     * Full width and wrapped height, with Gravity.CENTER OR-ed with TOP or BOTTOM according to
     * mGravity.
     */
    private FrameLayout.LayoutParams getToastContainerParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.gravity |= ToastViewGravity.TOP == mGravity ? Gravity.TOP : Gravity.BOTTOM;
        return lp;
    }

    /**
     * Same rules for the inner content inside the container.
     */
    private FrameLayout.LayoutParams getToastContentParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.gravity |= ToastViewGravity.TOP == mGravity ? Gravity.TOP : Gravity.BOTTOM;
        return lp;
    }

    /**
     * Hides the whole actions row when neither action is wanted; otherwise each action is shown or
     * hidden by its own flag.
     */
    public void showActions(boolean showPositive, boolean showNegative){
        if (showPositive || showNegative){
            actionsLayout.setVisibility(View.VISIBLE);
            mTextPositiveAction.setVisibility(showPositive ? View.VISIBLE : View.GONE);
            mTextNegativeAction.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        } else {
            actionsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The listener only runs the given action; the toast is not dismissed unless the listener
     * calls dismiss().
     */
    public void setNegativeActionListener(View.OnClickListener listener){
        mTextNegativeAction.setOnClickListener(listener);
    }

    public void setPositiveActionListener(View.OnClickListener listener){
        mTextPositiveAction.setOnClickListener(listener);
    }

}
