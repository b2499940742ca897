/*
 * A photo tile with a slot index that shows either an add-photo area or a loaded image with a
 * spinner, and reports taps to a listener along with that index. updateImageUrl switches the tile
 * into the photo state, and reset switches it back. Both keep url, photoId and isPhotoAvailable in
 * step, and the tap handlers read those values to decide what to report. A long press starts
 * drag-and-drop once a photo is set, and calls into the fragment given by setFragment. Tiles
 * marked as avatar also get wider rating margins, a no-face label and a one-shot rank badge
 * animation. Bus registration is made by initialize and must be undone by release.
 */
package com.solrolor.views;

import android.animation.Animator;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.fragments.EditMyPhotosFragment;
import com.solrolor.utils.AnimationUtils;
import com.solrolor.utils.ViewUtils;
import com.solrolor.view.newswipe.view.RatingStatusBadgeView;

import javax.inject.Inject;

import timber.log.Timber;

public class EditPhotoLayout extends RelativeLayout {

    /**
     * The injected fields are filled by Application.get(...).inject in both constructors, before
     * setupUI runs.
     */
    @Inject
    ProfileManager profileManager;

    @Inject
    BusProvider busProvider;

    @Inject
    SubscriptionManager subscriptionManager;

    private ResizedLoadingImageView imageView;
    /**
     * Stays -1 until setIndex is called. It is passed back in click callbacks and in the drag
     * data.
     */
    private int index = -1;
    private boolean isPhotoDeletable = true;
    private View layoutAddPhoto;
    private OnButtonClickListener onButtonClickListener;
    /**
     * Together with photoId, this is the key that updateImageUrl compares to skip an unneeded
     * reload.
     */
    private String url;
    private String photoId = null;
    private ProgressBar progress;
    private TextView tvPhotoRating;
    private TextView tvPhotoRatingSubText;
    private LinearLayout layoutPhotoRating;
    private ImageView crown;
    private View container;
    /**
     * The highlight and normal colours are read from the theme in setupUI and applied by
     * showHighLight and resetHighLight.
     */
    int highLighColor;
    int normalColor;
    private boolean inRegistrationMode = false;
    private float selfScore = 0f;
    private OnPhotoRatingUpdatedListener onPhotoRatingUpdatedListener;
    private boolean isAvatar;
    /**
     * Routes taps: while true, image taps report an avatar click; while false, taps on the add
     * area report an upload click.
     */
    private boolean isPhotoAvailable;
    private RatingStatusBadgeView profileRatingStatusView;
    private int profileRating;
    /**
     * Makes animateProfileRating run only once per instance.
     */
    private boolean isProfileRatingAnimated;

    private View noFaceAvatarContainer;

    int layoutMarginForAvatarRatings;

    EditMyPhotosFragment frag;

    public EditPhotoLayout(Context context) {
        super(context);
        Application.get(getContext()).inject(this);
        setupUI();
    }

    public EditPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Application.get(getContext()).inject(this);
        setupUI();
    }

    private void setupUI() {
        Resources res = getResources();
        // This margin is applied on all four sides of the rating layout by setAvatar(true).
        layoutMarginForAvatarRatings = res.getDimensionPixelSize(R.dimen.photo_rating_avatar_margin);
        // The order of this array sets the TypedArray indices: 0 is the normal colour and 1 is the
        // highlight colour. Both fall back to white when the theme lacks the attribute.
        int[] attrs = new int[]{com.solrolor.view.R.attr.solrolor_alt_bg_color, R.attr.solrolor_photo_highlight_color};
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs);
        this.normalColor = ta.getColor(0, getResources().getColor(com.solrolor.view.R.color.white));
        this.highLighColor = ta.getColor(1, getResources().getColor(com.solrolor.view.R.color.white));
        ta.recycle();

        // Inflates into this view, so the findViewById calls below resolve the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_photo, this);

        container = findViewById(R.id.content_view);
        crown = findViewById(R.id.crown);
        tvPhotoRating = findViewById(R.id.tvRating);
        tvPhotoRatingSubText = findViewById(R.id.tvRatingSubText);
        layoutPhotoRating = findViewById(R.id.layoutRatings);
        // The inflated layout must put a ResizedLoadingImageView at this id, or the cast throws.
        imageView = (ResizedLoadingImageView)
                findViewById(R.id.img);
        layoutAddPhoto = findViewById(R.id.layout_add_photo);
        progress = findViewById(R.id.progress);
        // INVISIBLE is the idle state; the upload tap handler treats any other visibility as a
        // load in progress.
        progress.setVisibility(View.INVISIBLE);
        profileRatingStatusView = findViewById(R.id.rating_status_badge_view);
        noFaceAvatarContainer = findViewById(R.id.no_face_avatar_container);

        layoutAddPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while a photo is shown or while the spinner is visible, so an
                // upload cannot start during a load.
                if (isPhotoAvailable || progress.getVisibility() != View.INVISIBLE) {
                    return;
                }
                if (onButtonClickListener != null) {
                    onButtonClickListener.onUploadClick(index);
                }
            }
        });

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Image taps count only once updateImageUrl has marked a photo as available.
                if (!isPhotoAvailable) {
                    return;
                }
                if(onButtonClickListener != null) {
                    onButtonClickListener.onAvatarClick(index);
                }
            }
        });
        enableDragging();

    }

    public void setOnButtonClickListener(
            OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public void setImageUrl(String url, String id) {
        updateImageUrl(url, id);
    }

    public void updateImageUrl(String url, String id) {

        // TextUtils.equals accepts nulls. An identical url and id pair returns early, with no
        // reload and no spinner change.
        if (TextUtils.equals(url, this.url) && TextUtils.equals(id, this.photoId)) {
            return;
        }

        this.url = url;
        this.photoId = id;

        Timber.d("photo id is %s, url=%s", id, url);

        // Passes the tile's current size to the image view; before the first layout pass, getWidth
        // and getHeight return 0.
        imageView.setWidth(getWidth());
        imageView.setHeight(getHeight());
        // The spinner shows when the request is submitted and hides on failure or on either ready
        // callback (GIF or bitmap).
        imageView.setUrl(url, false, new LoadingImageView.LoadingImageViewLoadListener() {
            @Override
            public void onSubmit(String url) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(String url) {
                progress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onResourceReady(String url, GifDrawable gifDrawable) {
                progress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onResourceReady(String url, Bitmap resource) {
                progress.setVisibility(View.INVISIBLE);
            }
        });

        // The add area hides and the photo flag is set right away, without waiting for the load to
        // succeed.
        layoutAddPhoto.setVisibility(View.INVISIBLE);
        isPhotoAvailable = true;
    }

    /**
     * Returns the tile to the empty state. url becomes an empty string while photoId becomes null,
     * and either one stops enableDragging from installing its listener.
     */
    public void reset() {
        Timber.d("EditPhoto/Reset");
        layoutAddPhoto.setVisibility(View.VISIBLE);
        imageView.setImageResourceId(0);
        url = "";
        isPhotoAvailable = false;
        layoutPhotoRating.setVisibility(GONE);
        tvPhotoRating.setText("");
        tvPhotoRatingSubText.setText("");
        crown.setVisibility(GONE);
        photoId = null;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPhotoDeletable(boolean delete) {
        this.isPhotoDeletable = delete;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Strips the percent sign from the displayed rating, so "87%" becomes "87".
     */
    private String getRatingString() {
        return tvPhotoRating.getText().toString().replace("%", "");
    }

    public interface OnButtonClickListener {
        void onUploadClick(int index);
        void onAvatarClick(int index);
    }

    /**
     * Runs only for an avatar tile with a positive profileRating, and only once. The pivot is set
     * to the top-left corner, so the badge scales out from that corner.
     */
    public void animateProfileRating() {
        if(!isProfileRatingAnimated && profileRating > 0 && isAvatar()) {
            isProfileRatingAnimated = true;
            profileRatingStatusView.setVisibility(VISIBLE);
            profileRatingStatusView.setPivotX(0);
            profileRatingStatusView.setPivotY(0);

            Animator animation = AnimationUtils.scale(profileRatingStatusView, 200, 0f, 2.0f, 1f, 1.4f, 1f, 1.2f, 1f);
            animation.start();
        }
    }

    public void setOnPhotoRatingUpdatedListener(OnPhotoRatingUpdatedListener onPhotoRatingUpdatedListener) {
        this.onPhotoRatingUpdatedListener = onPhotoRatingUpdatedListener;
    }

    public void setFragment(EditMyPhotosFragment fragment) {
        this.frag = fragment;
    }

    /**
     * Counts a non-empty avatar as one, plus the length of the photo array when it is not null.
     * For example, an avatar with 3 photos gives 4, and a null array with an avatar gives 1.
     */
    private int getPhotosCount(){
        int photosCount=0;
        if (!TextUtils.isEmpty(profileManager.getSolrolorProfile().getAvatar())) {
            photosCount += 1;
        }
        if (profileManager.getSolrolorProfile().getPhotos() != null) {
            photosCount += profileManager.getSolrolorProfile().getPhotos().length;
        }
        return photosCount;
    }

    public void setAvatar(boolean isAvatar) {
        this.isAvatar = isAvatar;
        if(isAvatar) {
            // The cast requires the rating layout's parent to be a FrameLayout. Passing false
            // keeps whatever margins are already set.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutPhotoRating.getLayoutParams();
            layoutParams.setMargins(layoutMarginForAvatarRatings, layoutMarginForAvatarRatings, layoutMarginForAvatarRatings, layoutMarginForAvatarRatings);
            layoutPhotoRating.setLayoutParams(layoutParams);
        }
    }

    private boolean isAvatar() {
        return isAvatar;
    }

    public String getImageUrl() {
        return this.url;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setInRegistrationMode(boolean inRegistrationMode) {
        this.inRegistrationMode = inRegistrationMode;
    }

    /**
     * Has no effect on tiles that are not avatars.
     */
    public void showNoFaceAvatarLabel(boolean showNoFaceLabel) {
        if (isAvatar()) {
          noFaceAvatarContainer.setVisibility(showNoFaceLabel ? VISIBLE : GONE);
        }
    }

    /**
     * Stores the rating for the positive check in animateProfileRating and pushes it to the badge
     * at once.
     */
    public void setProfileRating(int profileRating) {
        this.profileRating = profileRating;
        profileRatingStatusView.setRank(profileRating);
    }

    /**
     * Must be paired with release, or this view stays registered on the bus.
     */
    public void initialize() {
        busProvider.register(this);
    }

    public void release() {
        busProvider.unregister(this);
    }

    public interface OnPhotoRatingUpdatedListener {
    }

    public float getScore() {
        return this.selfScore;
    }


    public void enableDragging() {
        // Installs the long-press drag only when a photo id and a non-empty URL are both held;
        // otherwise any earlier long-click listener stays in place.
        if (photoId != null && !TextUtils.isEmpty(url)) {
            imageView.setOnLongClickListener(new OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    Timber.d("on long click");
                    // The drag payload is plain text in the form url#index, for example "a.jpg#2",
                    // so a drop target can tell the source slot.
                    ClipData dragData = ClipData.newPlainText("URL#INDEX", url + "#" + index);
                    DragShadowBuilder myShadow = new DragShadowBuilder(v);
                    // frag must be set through setFragment before a long press, since it is
                    // dereferenced here.
                    frag.showDragOptions(v, dragData);
                    ViewUtils.startDragAndDrop(v, dragData, myShadow);
                    // The dragged tile hides while its shadow is moved.
                    v.setVisibility(View.INVISIBLE);
                    return false;
                }
            });
        }
    }

    /**
     * Besides the colour, the image drops to alpha 128, about half of the full 255.
     */
    public void showHighLight() {
        // main view highlight with color
        container.setBackgroundColor(highLighColor);
        // image view highlight with alpha
        imageView.setImageAlpha(128);

    }

    /**
     * Restores the theme colour and full image opacity (255) that showHighLight changed.
     */
    public void resetHighLight() {
        // main view highlight with color
        container.setBackgroundColor(normalColor);
        // image view highlight with alpha
        imageView.setImageAlpha(255);
    }
}
