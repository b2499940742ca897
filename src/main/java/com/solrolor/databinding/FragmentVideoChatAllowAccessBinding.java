/*
 * Holds typed references to 21 views of a permissions layout. Three parallel groups, camera,
 * location and microphone, each have an icon, a primary and a secondary text, a tick FrameLayout
 * and a tick AppCompatImageView. Alongside them sit an allow-all control, two headline texts, a
 * ConstraintLayout container and two Guidelines. A subclass finds the views and passes them to the
 * protected constructor, which stores each in a public final field. No logic runs beyond those
 * assignments.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.MyTextView;

public abstract class FragmentVideoChatAllowAccessBinding extends ViewDataBinding {
    /**
     * allowAllButton is typed as TextView, so callers get only the TextView API and attach click
     * handling directly to it.
     */
    @NonNull
    public final TextView allowAllButton;
    /**
     * Each group uses the same five field shapes, so code that handles one permission can be
     * repeated for the others by swapping the name prefix.
     */
    @NonNull
    public final ImageView cameraImageView;
    @NonNull
    public final TextView cameraPrimaryTextView;
    @NonNull
    public final TextView cameraSecondaryTextView;
    /**
     * cameraTick is a FrameLayout, and its tick image is held in the separate cameraTickImageView
     * field.
     */
    @NonNull
    public final FrameLayout cameraTick;
    @NonNull
    public final AppCompatImageView cameraTickImageView;
    /**
     * A Guideline is a zero-size helper that ConstraintLayout uses for positioning and does not
     * draw. Changing it affects only the views constrained to it.
     */
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView locationImageView;
    @NonNull
    public final TextView locationPrimaryTextView;
    @NonNull
    public final TextView locationSecondaryTextView;
    @NonNull
    public final FrameLayout locationTick;
    @NonNull
    public final AppCompatImageView locationTickImageView;
    @NonNull
    public final ImageView microphoneImageView;
    @NonNull
    public final TextView microphonePrimaryTextView;
    @NonNull
    public final TextView microphoneSecondaryTextView;
    @NonNull
    public final FrameLayout microphoneTick;
    @NonNull
    public final AppCompatImageView microphoneTickImageView;
    /**
     * permissionsContainer is the ConstraintLayout field. The two Guidelines are ConstraintLayout
     * helpers and take effect only inside a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout permissionsContainer;
    /**
     * primaryTextView has the MyTextView type, while secondaryTextView is a plain TextView, so
     * only the primary one exposes MyTextView members without a cast.
     */
    @NonNull
    public final MyTextView primaryTextView;
    @NonNull
    public final TextView secondaryTextView;
    @NonNull
    public final Guideline startGuideline;

    /**
     * The parameters follow the alphabetical field order. Eight are TextView, three ImageView,
     * three FrameLayout, three AppCompatImageView, two Guideline, one ConstraintLayout and one
     * MyTextView. AppCompatImageView is an ImageView, so a tick image passed into an icon
     * parameter would also compile, just like swapped arguments of the same type.
     */
    protected FragmentVideoChatAllowAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  TextView allowAllButton, ImageView cameraImageView,
                                                  TextView cameraPrimaryTextView, TextView cameraSecondaryTextView,
                                                  FrameLayout cameraTick, AppCompatImageView cameraTickImageView,
                                                  Guideline endGuideline, ImageView locationImageView,
                                                  TextView locationPrimaryTextView, TextView locationSecondaryTextView,
                                                  FrameLayout locationTick, AppCompatImageView locationTickImageView,
                                                  ImageView microphoneImageView, TextView microphonePrimaryTextView,
                                                  TextView microphoneSecondaryTextView, FrameLayout microphoneTick,
                                                  AppCompatImageView microphoneTickImageView,
                                                  ConstraintLayout permissionsContainer,
                                                  MyTextView primaryTextView, TextView secondaryTextView,
                                                  Guideline startGuideline) {
        // The base constructor runs first, with the caller's local field count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored unchanged. @NonNull is not checked here, so a null would surface
        // only when that field is first used.
        this.allowAllButton = allowAllButton;
        this.cameraImageView = cameraImageView;
        this.cameraPrimaryTextView = cameraPrimaryTextView;
        this.cameraSecondaryTextView = cameraSecondaryTextView;
        this.cameraTick = cameraTick;
        this.cameraTickImageView = cameraTickImageView;
        this.endGuideline = endGuideline;
        this.locationImageView = locationImageView;
        this.locationPrimaryTextView = locationPrimaryTextView;
        this.locationSecondaryTextView = locationSecondaryTextView;
        this.locationTick = locationTick;
        this.locationTickImageView = locationTickImageView;
        this.microphoneImageView = microphoneImageView;
        this.microphonePrimaryTextView = microphonePrimaryTextView;
        this.microphoneSecondaryTextView = microphoneSecondaryTextView;
        this.microphoneTick = microphoneTick;
        this.microphoneTickImageView = microphoneTickImageView;
        this.permissionsContainer = permissionsContainer;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.startGuideline = startGuideline;
    }
}
