/*
 * Plays a video clip on a card, over a placeholder image and progress bar, with a mute button.
 * setupUI binds the views and registers the prepared, error and mute listeners. onPrepared stores
 * the MediaPlayer in a field, and the pause, resume, toggle and mute methods act on it. Those
 * methods skip the player while the field is null, which is before the first prepare and after
 * reset. Mute state starts as true, is applied when playback is prepared, and is restored by reset
 * along with the placeholder and spinner.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.utils.StringFormatUtils;
import com.solrolor.views.LoadingImageView;
import com.warnyul.android.widget.FastVideoView;

public class SolrolorVideoCard extends SolrolorCardView {
    private LoadingImageView mCardImage;
    private TextView mTitleText1;
    private TextView mTitleText2;
    private TextView mDescription;
    private FastVideoView mVideo;
    private ProgressBar mProgressBar;
    private ImageView mBtnUnmute;
    /**
     * Starts muted; onPrepared reads this to set volume 0 before playback starts.
     */
    private boolean mIsMuted = true;
    /**
     * Set by onPrepared and cleared by reset; every playback control checks it for null first.
     */
    private MediaPlayer mediaPlayer;
    private ViewGroup mContainer;

    public SolrolorVideoCard(Context context) {
        super(context);
    }

    public SolrolorVideoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolrolorVideoCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setupUI() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_video_card, this);

        mLayoutRoot = findViewById(R.id.layout_root);
        mImageViewCover = findViewById(R.id.cover);
        mImageViewCover2 = findViewById(R.id.cover2);
        mScrollView = findViewById(R.id.scroll_view);
        mTitleText1 = findViewById(R.id.title_text_line1);
        mTitleText2 = findViewById(R.id.title_text_line2);
        mDescription = findViewById(R.id.description);
        mContainer = findViewById(R.id.container);
        mCardImage = findViewById(R.id.img_card);
        mVideo = findViewById(R.id.video);
        mProgressBar = findViewById(R.id.progress_bar);
        mBtnUnmute = findViewById(R.id.btn_unmute);

        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Storing the player first lets the pause, resume and mute methods reach it even
                // if a later step in this callback throws.
                SolrolorVideoCard.this.mediaPlayer = mediaPlayer;
                // The placeholder image and spinner are hidden only once the video is ready to
                // play.
                mCardImage.setVisibility(INVISIBLE);
                mProgressBar.setVisibility(INVISIBLE);

                try {
                    if(mediaPlayer.isPlaying()){
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                    }
                    // Only the muted case changes volume here; unmuted playback keeps the player's
                    // default volume, not the 0.7 set by the button.
                    if(mIsMuted)
                        mediaPlayer.setVolume(0f, 0f);
                    // Plays once with no looping.
                    mediaPlayer.setLooping(false);
                    mediaPlayer.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Only the spinner is hidden, so the placeholder image stays in place of the
                // failed video. Returning true marks the error as handled under the MediaPlayer
                // listener contract.
                mProgressBar.setVisibility(INVISIBLE);
                return true;
            }
        });

        mBtnUnmute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mute state. With a player present, the volume goes to 0 when muted or
                // 0.7 when unmuted. The icon changes even without a player, and onPrepared applies
                // the state later.
                mIsMuted = !mIsMuted;
                if(mIsMuted) {
                    if(mediaPlayer != null) mediaPlayer.setVolume(0f,0f);
                    mBtnUnmute.setImageResource(R.drawable.ic_mute_24dp);
                } else {
                    if(mediaPlayer != null) mediaPlayer.setVolume(0.7f,0.7f);
                    mBtnUnmute.setImageResource(R.drawable.ic_unmute_24dp);
                }
            }
        });

        // This card has no buttons row, so the inherited field is null for this card type.
        mButtonsLayout = null;
    }

    @Override
    public void reset() {

        setCoverAlpha(1f);

        // Makes the container, image and spinner visible again and clears any pivot, scale and
        // translation, so a reused card shows its untransformed starting state.
        mContainer.setVisibility(VISIBLE);
        mCardImage.setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mContainer.setPivotX(0f);
        mContainer.setPivotY(0f);
        mContainer.setScaleX(1f);
        mContainer.setScaleY(1f);
        mContainer.setTranslationY(0f);
        mContainer.setTranslationX(0f);

        if (mScrollView instanceof LockableScrollView) {
            mScrollView.setScrollingEnabled(false);
        }

        mScrollView.setScrollY(0);
        // Stopping playback and then nulling the player makes the control methods no-ops until the
        // next onPrepared. Mute state and its icon go back to the defaults.
        mVideo.stopPlayback();
        mIsMuted = true;
        mediaPlayer = null;
        mBtnUnmute.setImageResource(R.drawable.ic_mute_24dp);
    }

    @Override
    public boolean inflateGridViewAndLoadImages() {
        return false;
    }

    @Override
    public boolean toggleExpandImageView(float eventX, float eventY) {
        return true;
    }

    @Override
    public boolean isProfileImageExpanded() {
        return true;
    }

    @Override
    public boolean isButtonsVisible() {
        return false;
    }

    public void setTitleText1(String text) {
        // Shown in upper case with 0.5 tracking; a null text throws.
        mTitleText1.setText(text.toUpperCase());
        StringFormatUtils.setHorizontalTracking(mTitleText1, 0.5f);
    }

    public void setTitleText2(String text) {
        mTitleText2.setText(text.toUpperCase());
        StringFormatUtils.setHorizontalTracking(mTitleText2, 0.5f);
    }

    public void setDescription(String text) {
        mDescription.setText(text);
    }

    public void setVideo(String path) {
        // Only sets the source. onPrepared starts playback itself once the video is ready.
        mVideo.setVideoPath(path);
    }

    public void startVideo() {
        // Goes through the video view; pause, resume and toggle act on the stored player instead.
        mVideo.start();
    }

    public void pauseVideo() {
        if(mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    public void resumeVideo() {
        if(mediaPlayer != null && !mediaPlayer.isPlaying())
            mediaPlayer.start();
    }

    /**
     * Pauses if playing and starts otherwise; does nothing before prepare or after reset.
     */
    public void togglePlayback() {
        if(mediaPlayer != null) {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }
    }

    /**
     * Two overloads: a drawable resource id, or a URL handed to the image view to load.
     */
    public void setCardImage(int resourceId) {
        mCardImage.setImageResourceId(resourceId);
    }

    public void setCardImage(String imageUrl) {
        mCardImage.setUrl(imageUrl);
    }

    /**
     * Sets the state directly rather than flipping it. Otherwise it matches the mute button:
     * volume 0 or 0.7 on a present player, plus the matching icon.
     */
    public void setMute(boolean isMute) {
        Log.d("####", "mute video card");
        mIsMuted = isMute;
        if(mIsMuted) {
            if(mediaPlayer != null) mediaPlayer.setVolume(0f,0f);
            mBtnUnmute.setImageResource(R.drawable.ic_mute_24dp);
        } else {
            if(mediaPlayer != null) mediaPlayer.setVolume(0.7f,0.7f);
            mBtnUnmute.setImageResource(R.drawable.ic_unmute_24dp);
        }
    }
}
