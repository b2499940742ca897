/*
 * Expanded profile details panel. setupUI inflates the details layout, binds its sections,
 * connects the share and report buttons to listeners set from outside, and applies an optional
 * themed background to the guess button. Most public methods pass listeners or data on to child
 * layouts or switch a section's visibility. mUserId and mPhotoUrls are kept only to hand to the
 * report listener on click. getProfilePartLayoutRect gives positions for the last-active text and
 * the closing hint, and reset restores the report button and the rect fields so the panel can be
 * reused for another profile.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrolor.report.model.Event;
import com.solrolor.utils.ViewUtils;
import com.solrolor.view.R;
import com.solrolor.view.newswipe.instragramlayout.InstagramPhotosLayout;
import com.solrolor.view.newswipe.voicetagline.VoiceTaglinePlayerView;
import com.solrolor.views.RippleButton;

import java.util.List;

public class SolrolorProfileInfoDetailsLayout extends SolrolorExpandedInfoView {


  private View mLayoutParent;
  private TextView tvMoreAbout;
  private View profileBasicsLabelsLayout;
  private View profileLifeStyleLabelsLayout;
  private View profilePersonalityLabelsLayout;
  private View profileCommonLabelsLayout;
  private View mFbLikeLayout;
  private TextView mTxtLastActive;
  private TextView mTxtUserId;
  private VoiceTaglinePlayerView voiceTaglinePlayerView;
  private OnReportButtonClickListener mReportListener;

  private GuessAndSimilaritiesLayout mGuessAndSimilaritiesLayout;
  private InstagramPhotosLayout mInstagramPhotosLayout;
  /**
   * Set by setUserId and setPhotos and read only when report is clicked; they stay null until
   * those setters run.
   */
  private String mUserId;
  private String[] mPhotoUrls;
  protected RippleButton mLayoutReport;
  protected RippleButton mLayoutShare;
  private ProfileViewShareButtonListener profileViewShareButtonListener;
  private View mSwipeUpToCloseTextView;
  private android.graphics.Rect fbVerifiedLayoutRect = new android.graphics.Rect();
  /**
   * Passed to getViewRectWithParentTop for their part; reset replaces them with new empty rects.
   */
  private android.graphics.Rect lastActiveLayoutRect = new android.graphics.Rect();
  private android.graphics.Rect swipeUpToCloseLayoutRect = new android.graphics.Rect();
  private View bottomMargin;

  public SolrolorProfileInfoDetailsLayout(Context context) {
    super(context);
  }

  public SolrolorProfileInfoDetailsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void setupUI(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.solrolor_profile_info_details, this);
    mTagline = findViewById(R.id.tvTagline);
    mLayoutParent = findViewById(R.id.layout_parent);
    tvMoreAbout = findViewById(R.id.tv_more_about);
    mLayoutTagLine = findViewById(R.id.layout_tagline);
    profileBasicsLabelsLayout = findViewById(R.id.profile_basics_labels_layout);
    profileLifeStyleLabelsLayout = findViewById(R.id.profile_life_style_labels_layout);
    profilePersonalityLabelsLayout = findViewById(R.id.profile_personality_labels_layout);
    profileCommonLabelsLayout = findViewById(R.id.profile_common_labels_layout);
    mFbLikeLayout = findViewById(R.id.fb_likes_layout);
    mTxtLastActive = findViewById(R.id.txt_last_active);
    mTxtUserId = findViewById(R.id.txt_user_id);
    mInstagramPhotosLayout = findViewById(R.id.instagram_photos_layout);
    mLayoutReport = findViewById(R.id.report_layout);
    mLayoutShare = findViewById(R.id.share_layout);
    // The listener is read at click time, so it can be set before or after setup. If none is set,
    // the click does nothing.
    mLayoutShare.setOnClickListener(view -> {
      if(profileViewShareButtonListener != null){
        profileViewShareButtonListener.shareButtonClicked();
      }
    });
    // An empty name argument gives the button text until setName supplies the real name.
    mLayoutReport.setText(getContext().getString(R.string.report_text, ""));
    mSwipeUpToCloseTextView = findViewById(R.id.swipe_up_to_close_text_view);
    bottomMargin = findViewById(R.id.bottom_margin);
    // This finds the same view as mLayoutReport. The id and photos are read when the click
    // happens, so they reflect the latest setter calls.
    findViewById(R.id.report_layout).setOnClickListener(view -> {
      if (mReportListener != null) {
        mReportListener.onReportButtonClicked(mUserId, mPhotoUrls);
      }
    });

    mGuessAndSimilaritiesLayout = findViewById(R.id.guess_and_similarities_layout);

    // Index 0 refers to the only entry in the inline attribute array. If the theme has no value,
    // the guess button keeps the background from its layout.
    TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.solrolor_block_button_accent_bg_selector});
    if (styledAttributes.hasValue(0)) {
      mGuessAndSimilaritiesLayout.setGuessButtonBackground(styledAttributes.getDrawable(0));
    }
    voiceTaglinePlayerView = findViewById(R.id.voice_tagline_player);
    styledAttributes.recycle();
  }

  /**
   * Only LAST_ACTIVE_TIME and END have views here; every other part returns null, and callers must
   * handle that.
   */
  public View getProfilePartLayout(Event.ProfilePart profilePart) {
    switch (profilePart) {
      case LAST_ACTIVE_TIME:
        return mTxtLastActive;
      case END:
        return mSwipeUpToCloseTextView;
      default:
        return null;
    }
  }

  public android.graphics.Rect getProfilePartLayoutRect(Event.ProfilePart profilePart) {
    switch (profilePart) {
      case LAST_ACTIVE_TIME:
        return getViewRectWithParentTop(mTxtLastActive, lastActiveLayoutRect);
      case END:
        return getViewRectWithParentTop(mSwipeUpToCloseTextView, swipeUpToCloseLayoutRect);
      default:
        return null;
    }
  }

  /**
   * For a view that is not visible, it zeroes the passed rect and returns it. For a visible view
   * with an all-zero passed rect, it returns a new Rect whose top is this layout's getTop plus the
   * view's getTop, so 400 + 120 gives 520, and a height of 40 gives a bottom of 560. Left and
   * right are the view's own values with no offset added. A passed rect that is not all zero is
   * returned unchanged.
   */
  private android.graphics.Rect getViewRectWithParentTop(View view, android.graphics.Rect rect) {
    if (view.getVisibility() != VISIBLE) {
      rect.bottom = 0;
      rect.right = 0;
      rect.top = 0;
      rect.left = 0;
      return rect;
    }

    if (rect.left == 0 && rect.top == 0 && rect.right == 0 && rect.bottom == 0) {
      int top = getTop() + view.getTop();
      int bottom = top + view.getHeight();
      int left = view.getLeft();
      int right = view.getRight();

      return new android.graphics.Rect(left, top, right, bottom);
    } else {
      return rect;
    }
  }

  /**
   * Creates new Rect objects instead of clearing the old ones, so rects already returned to
   * callers are left unchanged.
   */
  public void reset() {
    mLayoutReport.setVisibility(View.VISIBLE);
    fbVerifiedLayoutRect = new android.graphics.Rect();
    lastActiveLayoutRect = new android.graphics.Rect();
    swipeUpToCloseLayoutRect = new android.graphics.Rect();
  }

  public void hideReportButton() {
    mLayoutReport.setVisibility(View.GONE);
  }

  public void setReportButtonClickListener(OnReportButtonClickListener listener) {
    this.mReportListener = listener;
  }

  public void setGuessButtonClickListener(GuessAndSimilaritiesLayout.OnGuessButtonClickListener onGuessButtonClickListener) {
    mGuessAndSimilaritiesLayout.setGuessButtonClickListener(onGuessButtonClickListener);
  }

  public void setConnectToInstagramListener(InstagramPhotosLayout.OnConnectToInstagramListener listener) {
    mInstagramPhotosLayout.setOnConnectToInstagramListener(listener);
  }

  public void setInstagramPhotoListener(InstagramPhotosLayout.OnPhotoListener listener) {
    mInstagramPhotosLayout.setOnPhotoListener(listener);
  }

  public void setInstagramScrollEvent(InstagramPhotosLayout.OnScrollListener listener) {
    mInstagramPhotosLayout.setOnScrollListener(listener);
  }

  public void setInstagramLoadingFailedListener(InstagramPhotosLayout.OnLoadingFailedListener listener) {
    mInstagramPhotosLayout.setOnLoadingFailedListener(listener);
  }

  public void hideGuessLayout(boolean isHide) {
    mGuessAndSimilaritiesLayout.hideGuessLayout(isHide);
  }

  public void showLastActive(String lastActive) {

  }

  public void setUserId(String userId) {
    mUserId = userId;
    // Stores the raw id for the report callback and shows it through the user_id format string.
    mTxtUserId.setText(getContext().getString(R.string.user_id, userId));
  }

  public void setPhotos(String[] photoUrls) {
    mPhotoUrls = photoUrls;
  }

  /**
   * Reformats the report text with the name, replacing the empty-name text set during setup.
   */
  public void setName(String name) {
    tvMoreAbout.setText(getResources().getString(R.string.profile_label_more_about));
    mGuessAndSimilaritiesLayout.setName(name);
    if (mLayoutReport != null)
      mLayoutReport.setText(getContext().getString(R.string.report_text, name));
  }

  public View getFbLikeLayout() {
    return mFbLikeLayout;
  }

  public View getProfileBasicsLabelsLayout() {
    return profileBasicsLabelsLayout;
  }

  public View getProfileLifeStyleLabelsLayout() {
    return profileLifeStyleLabelsLayout;
  }

  public View getProfilePersonalityLabelsLayout() {
    return profilePersonalityLabelsLayout;
  }

  public View getProfileCommonLabelsLayout() {
    return profileCommonLabelsLayout;
  }

  public View getInstagramPhotoLayout() {
    return mInstagramPhotosLayout;
  }

  public VoiceTaglinePlayerView getVoiceTaglinePlayerView() {
    return voiceTaglinePlayerView;
  }

  public void hideShareIcon(boolean isHide) {
    mLayoutShare.setVisibility(isHide ? GONE : VISIBLE);
  }

  /**
   * Only a child that is a FbLikesLayout has resources to release; any other view is left as it
   * is.
   */
  public void releaseResources() {
    if (mFbLikeLayout instanceof FbLikesLayout) {
      ((FbLikesLayout) mFbLikeLayout).releaseResource();
    }
  }

  /**
   * Divides the report button's vertical scale by ratio, so ratio 2 gives scaleY 0.5. Its
   * horizontal scale is left alone because remainRatioWidth is true.
   */
  public void remainRatio(float ratio) {
    remainRatio(mLayoutReport, ratio, true);
  }

  /**
   * A null view is ignored. When remainRatioWidth is false, both axes are scaled by 1 / ratio.
   */
  private void remainRatio(View view, float ratio, boolean remainRatioWidth) {
    if (view == null){
      return;
    }
    if (!remainRatioWidth) {
      view.setScaleX(1 / ratio);
    }
    view.setScaleY(1 / ratio);
  }

  /**
   * Only the bottom padding changes; the other three sides are read back and kept.
   */
  public void setPaddingBottom(int i) {
    mLayoutParent.setPadding(
        mLayoutParent.getPaddingLeft(),
        mLayoutParent.getPaddingTop(),
        mLayoutParent.getPaddingRight(),
        i
    );
  }

  public void setSimilarities(List<String> similarities) {
    mGuessAndSimilaritiesLayout.setSimilarities(similarities);
  }

  public void setSimilarities(List similarities, boolean showSimilarities) {
    mGuessAndSimilaritiesLayout.setSimilarities(similarities, showSimilarities);
  }

  /**
   * 15 is in scaled pixels, the default unit of TextView.setTextSize(float).
   */
  public void minimizeButtonsTextSize() {
    if(mGuessAndSimilaritiesLayout != null) {
      mGuessAndSimilaritiesLayout.getGuessButton().setTextSize(15);
    }
    mLayoutReport.setTextSize(15);
  }

  public void hideGuessAndSimilaritiesLayout(boolean isHide) {
  }


  public void hideLastActive() {
    mTxtLastActive.setVisibility(View.GONE);
  }


  public void showUserId(final boolean show) {
    ViewUtils.setVisible(show, new View[]{mTxtUserId});
  }

  public void setProfileViewShareButtonListener(ProfileViewShareButtonListener profileViewShareButtonListener) {
    this.profileViewShareButtonListener = profileViewShareButtonListener;
  }

  public void hideBottomMargin() {
    bottomMargin.setVisibility(GONE);
  }

  /**
   * GONE frees the title's space instead of leaving a blank gap.
   */
  public void setMoreAboutLayoutVisible(boolean visible) {
    if(visible){
      tvMoreAbout.setVisibility(VISIBLE);
    }else {
      tvMoreAbout.setVisibility(GONE);
    }
  }

  /**
   * uuid receives the stored mUserId, and photoUrls receives the array from setPhotos.
   */
  public interface OnReportButtonClickListener {
    void onReportButtonClicked(String uuid, String[] photoUrls);
  }

  public interface ProfileViewShareButtonListener {
    void shareButtonClicked();
  }
}
