/*
 * Holds the eleven views with ids in fragment_guess.xml as public final fields, several of them
 * project view types such as GuessResultView and StoriesProgressView. No lookups happen here: a
 * subclass resolves the views and passes them to the constructor, which only assigns them.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.guess.v4.GuessResultView;
import com.solrolor.guess.v4.GuessTutorialView;
import com.solrolor.view.newswipe.view.VerticalStackLayoutView;
import com.solrolor.views.PointsAnimationView;
import com.solrolor.views.StoriesProgressView;

/**
 * Views of fragment_guess.xml that have an id, one field each.
 */
public abstract class FragmentGuessBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final GuessResultView guessResultView;

  @NonNull
  public final GuessTutorialView guessTutorialView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final PointsAnimationView pointsAnimationView;

  @NonNull
  public final TextView pointsTextView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same type as guessTutorialView, so the two are told apart only by their argument position in
   * the constructor.
   */
  @NonNull
  public final GuessTutorialView selfGuessTutorialView;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final VerticalStackLayoutView verticalviewpager;

  /**
   * Arguments follow alphabetical field order. Two GuessTutorialViews and two TextViews
   * (headerTitleTextView and pointsTextView) share types, so reordering them would still compile
   * but swap the views.
   */
  protected FragmentGuessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, FrameLayout contentLayout, GuessResultView guessResultView,
      GuessTutorialView guessTutorialView, TextView headerTitleTextView,
      PointsAnimationView pointsAnimationView, TextView pointsTextView, ProgressBar progress,
      GuessTutorialView selfGuessTutorialView, StoriesProgressView storiesProgressView,
      VerticalStackLayoutView verticalviewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.guessResultView = guessResultView;
    this.guessTutorialView = guessTutorialView;
    this.headerTitleTextView = headerTitleTextView;
    this.pointsAnimationView = pointsAnimationView;
    this.pointsTextView = pointsTextView;
    this.progress = progress;
    this.selfGuessTutorialView = selfGuessTutorialView;
    this.storiesProgressView = storiesProgressView;
    this.verticalviewpager = verticalviewpager;
  }
}
