/*
 * Keeps direct references to the seven views of the send-like screen: an avatar, a Lottie
 * animation, primary, secondary and footer texts, and two text views used as like and skip
 * controls. The protected constructor only stores the views a subclass found in the inflated
 * layout, so each final field is set once.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrolor.views.LoadingImageView;

public abstract class FragmentVideoChatSendLikeBinding extends ViewDataBinding {
	public final LoadingImageView avatarImageView;
	public final LottieAnimationView likeAnimation;
	public final TextView likeButton;
	public final TextView likeFooterTextView;
	public final TextView likePrimaryTextView;
	public final TextView likeSecondaryTextView;
	public final TextView skipButton;
	/**
	 * The TextView parameters share a type and must arrive in this order; swapping them still
	 * compiles but binds the wrong views.
	 */
	protected FragmentVideoChatSendLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
											   LoadingImageView avatarImageView, LottieAnimationView likeAnimation,
											   TextView likeButton, TextView likeFooterTextView,
											   TextView likePrimaryTextView, TextView likeSecondaryTextView,
											   TextView skipButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatarImageView = avatarImageView;
		this.likeAnimation = likeAnimation;
		this.likeButton = likeButton;
		this.likeFooterTextView = likeFooterTextView;
		this.likePrimaryTextView = likePrimaryTextView;
		this.likeSecondaryTextView = likeSecondaryTextView;
		this.skipButton = skipButton;
	}
}
