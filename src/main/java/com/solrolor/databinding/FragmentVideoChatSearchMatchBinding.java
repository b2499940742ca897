/*
 * Holds direct references to the views of the video chat match search screen, so callers can reach
 * each view without looking it up by id. A subclass finds every view in the inflated layout and
 * passes them all to the protected constructor, which only stores them. Each field is public and
 * final, so it is set once per binding and then read by whoever owns the screen. The views fall
 * into three groups: a toolbar with gender and region texts, a loading animation block, a match
 * block with avatar, name, progress and skip and start buttons, and a no-match block with a
 * try-again button.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrolor.views.CircularProgressBar;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;

public abstract class FragmentVideoChatSearchMatchBinding extends ViewDataBinding {
	public final ImageView backButton;
	public final TextView genderText;
	public final LottieAnimationView loadingAnimation;
	public final RelativeLayout loadingAnimationLayout;
	public final LoadingImageView matchAvatar;
	public final TextView matchHelpText;
	public final TextView matchInfo;
	public final LinearLayout matchLayout;
	public final MyTextView matchName;
	public final com.solrolor.views.CircularProgressBar matchProgress;
	public final TextView noMatchInfo;
	public final LinearLayout noMatchLayout;
	public final TextView noMatchTitle;
	public final ImageView pakorLogo;
	public final ImageView solrolorLogo;
	public final TextView regionText;
	public final TextView searchingForProfiles;
	public final Button skip;
	public final Button start;
	public final ConstraintLayout toolbarLayout;
	public final Button tryAgain;
	/**
	 * Views arrive in this declared order, not in layout order. A caller must pass each view in
	 * the parameter slot meant for it, since swapping two same-typed arguments, such as two
	 * TextViews, still compiles but wires the wrong views.
	 */
	protected FragmentVideoChatSearchMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
												  ImageView backButton, TextView genderText, LottieAnimationView loadingAnimation,
												  RelativeLayout loadingAnimationLayout, LoadingImageView matchAvatar, TextView matchHelpText,
												  TextView matchInfo, LinearLayout matchLayout, MyTextView matchName,
												  CircularProgressBar matchProgress, TextView noMatchInfo, LinearLayout noMatchLayout,
												  TextView noMatchTitle, ImageView pakorLogo, ImageView solrolorLogo, TextView regionText,
												  TextView searchingForProfiles, Button skip, Button start,
												  ConstraintLayout toolbarLayout, Button tryAgain) {
		// The base class receives the root view and the count of observable local fields, which
		// the implementation passes as 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.genderText = genderText;
		this.loadingAnimation = loadingAnimation;
		this.loadingAnimationLayout = loadingAnimationLayout;
		this.matchAvatar = matchAvatar;
		this.matchHelpText = matchHelpText;
		this.matchInfo = matchInfo;
		this.matchLayout = matchLayout;
		this.matchName = matchName;
		this.matchProgress = matchProgress;
		this.noMatchInfo = noMatchInfo;
		this.noMatchLayout = noMatchLayout;
		this.noMatchTitle = noMatchTitle;
		this.pakorLogo = pakorLogo;
		this.solrolorLogo = solrolorLogo;
		this.regionText = regionText;
		this.searchingForProfiles = searchingForProfiles;
		this.skip = skip;
		this.start = start;
		this.toolbarLayout = toolbarLayout;
		this.tryAgain = tryAgain;
	}
}
