/*
 * A RelativeLayout that inflates its own layout and shows one of two looks, locked or unlocked, by
 * changing the title colour and tag, the lock icon, the expiration indicator and the enabled state
 * of an optional content view. The isUnlocked and isFree flags drive updateUI. setUnlock, setFree
 * and setUnlockableContentView call it right after storing their value. The colour setters and
 * setUnlockableState only store a value, which takes effect on the next updateUI. Taps on the lock
 * icon, the expiration indicator and, once locked, the title are passed to the Listener, which is
 * read at tap time and may be null.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.utils.ViewUtils;
import com.solrolor.view.R;

public class UnlockableView extends RelativeLayout {

    private boolean isUnlocked;
    private boolean isFree;
    private int expireInDays;
    /**
     * The value -1 means no custom colour. Because -1 is also opaque white as an ARGB int, a
     * caller passing white gets the default white anyway.
     */
    private int unlockStateTextColor = -1;
    /**
     * When non-null, this wins over unlockStateTextColor, because updateUI applies it last.
     */
    private ColorStateList unlockStateTextColorList = null;

    private TextView txtTitle;
    private View background;
    private View contentView;
    private ImageView imgLock;
    private View layoutExpirationIndicator;
    private TextView txtExpiresInDays;
    private Listener listener;
    private UnlockableState unlockableState;

    public UnlockableView(Context context) {
        super(context);
        setupUI(context, null, 0);
    }

    /**
     * The sole constructor passes null attrs, so dark_text falls back to its default of false. The
     * final updateUI draws the initial locked state, since isUnlocked starts false.
     */
    private void setupUI(Context context, AttributeSet attrs, int style){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnlockableView);
        boolean isTextDark = a.getBoolean(R.styleable.UnlockableView_dark_text, false);
        // The TypedArray must be recycled once read and must not be used after this line.
        a.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view is what lets the findViewById calls below find the inflated
        // children.
        inflater.inflate(R.layout.view_unlockable, this);

        background = findViewById(R.id.background);
        txtTitle = findViewById(R.id.txt_title);
        imgLock = findViewById(R.id.img_lock);
        layoutExpirationIndicator = findViewById(R.id.layout_expiration_indicator);
        txtExpiresInDays = findViewById(R.id.txt_exp_day);

        if (isTextDark) {
            txtExpiresInDays.setTextColor(getResources().getColor(R.color.new_theme_color));
        } else {
            txtExpiresInDays.setTextColor(getResources().getColor(R.color.white));
        }

        layoutExpirationIndicator.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onExtendButtonClicked();
                        }
                    }
                }
        );

        imgLock.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onUnlockButtonClicked();
                        }
                    }
                }
        );

        updateUI();
    }

    /**
     * The state is refreshed before the title is wired. Only the locking path makes the title
     * forward taps as unlock requests.
     */
    public void setUnlock(boolean isUnlocked){
        this.isUnlocked = isUnlocked;
        updateUI();
        if (!this.isUnlocked) {
            txtTitle.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onUnlockButtonClicked();
                            }
                        }
                    }
            );
        }
    }

    public void setUnlockableState(UnlockableState unlockableState){
        this.unlockableState = unlockableState;
    }

    public void setExpireInDays(int expireInDays){
        this.expireInDays = expireInDays;
        // Concatenating with an empty string turns the number into text. Passing the bare int to
        // setText would look it up as a string resource ID instead.
        txtExpiresInDays.setText("" + expireInDays);
    }

    public int getExpireInDays(){
        return this.expireInDays;
    }

    /**
     * Both branches set every affected widget, so calling this repeatedly is idempotent for the
     * same flags. The linked UnlockableState is updated only if one has been attached.
     */
    private void updateUI(){
        if (isUnlocked){
            txtTitle.setTag(true);

            if (unlockableState != null) {
                unlockableState.setState(UnlockableState.State.UNLOCKED);
            }

            // White is applied first, then the int colour, then the list. The last one set wins.
            txtTitle.setTextColor(getResources().getColor(R.color.white));
            if(unlockStateTextColor != -1){
                txtTitle.setTextColor(unlockStateTextColor);
            }
            if(unlockStateTextColorList != null){
                txtTitle.setTextColor(unlockStateTextColorList);
            }

            if(this.contentView != null) {
                contentView.setEnabled(true);
                if(contentView instanceof ViewGroup){
                    ViewUtils.enableContentChildView((ViewGroup) contentView, true);
                }
            }

            imgLock.setVisibility(View.GONE);

            // When unlocked, a free item hides the expiration indicator and a paid one shows it.
            if (isFree ) {
                layoutExpirationIndicator.setVisibility(View.GONE);
            } else {
                layoutExpirationIndicator.setVisibility(View.VISIBLE);
            }

        } else {
            txtTitle.setTag(false);

            if (unlockableState != null) {
                unlockableState.setState(UnlockableState.State.LOCKED);
            }

            // Locked titles are always grey, and any custom unlock colours are ignored.
            txtTitle.setTextColor(getResources().getColor(R.color.bg_grey));

            if(this.contentView != null) {
                contentView.setEnabled(false);
                if(contentView instanceof ViewGroup){
                    ViewUtils.enableContentChildView((ViewGroup) contentView, false);
                }
            }

            imgLock.setVisibility(View.VISIBLE);
            layoutExpirationIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Only stored here. The colour shows after the next call that triggers updateUI, such as
     * setUnlock.
     */
    public void setUnlockStateTextColor(int color){
        this.unlockStateTextColor = color;
    }

    public void setUnlockStateTextColor(ColorStateList color){
        this.unlockStateTextColorList = color;
    }

    public void setUnlockStateBackground(int resId){
        background.setBackgroundResource(resId);
    }

    public TextView getTitleTextView(){
        return txtTitle;
    }

    public void setTitleText(String text){
        txtTitle.setText(text);
    }

    public void setTitleText(int res){
        txtTitle.setText(res);
    }

    public void setTextColor(ColorStateList color){
        txtTitle.setTextColor(color);
    }

    /**
     * Free implies unlocked, so setFree(true) unlocks and setFree(false) also locks the view.
     */
    public void setFree(boolean isFree) {
        this.isFree = isFree;
        this.isUnlocked = isFree;
        updateUI();
    }

    public View getUnlockableContentView(){
        return contentView;
    }

    /**
     * Refreshing at once gives the new content view the current enabled state.
     */
    public void setUnlockableContentView(View view){
        this.contentView = view;
        updateUI();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onExtendButtonClicked();
        void onUnlockButtonClicked();
    }
}
