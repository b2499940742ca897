/*
 * Holds typed references to the eleven views of one layout, including three
 * BoostSummaryResultLayout rows and one BoostSummaryBadgeLayout. Callers use the fields directly
 * instead of looking views up by id. A subclass finds the views and passes them to the constructor
 * once; rebind scheduling comes from ViewDataBinding.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.solrolor.boost.view.summarybadges.BoostSummaryBadgeLayout;
import com.solrolor.boost.view.summaryresult.BoostSummaryResultLayout;
import com.solrolor.views.MyTextView;

/**
 * Fields are public, final and set once, so callers may read them but cannot reassign them.
 */
public abstract class FragmentBoostSummaryBinding extends ViewDataBinding {
  @NonNull
  public final BoostSummaryBadgeLayout badgeLayout;

  @NonNull
  public final MaterialRippleLayout boostAgainLayout;

  @NonNull
  public final MyTextView boostMessagePrimaryTextView;

  @NonNull
  public final BoostSummaryResultLayout chatRequestsLayout;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BoostSummaryResultLayout giftsReceivedLayout;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final FrameLayout mainBackground;

  @NonNull
  public final BoostSummaryResultLayout newMatchesLayout;

  @NonNull
  public final MyTextView titleTextView;

  /**
   * Parameters are in alphabetical order of field names and are passed by position. The three
   * BoostSummaryResultLayout parameters and the three FrameLayout parameters can each be swapped
   * with no compile error, so callers must keep the order exact.
   */
  protected FragmentBoostSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoostSummaryBadgeLayout badgeLayout, MaterialRippleLayout boostAgainLayout,
      MyTextView boostMessagePrimaryTextView, BoostSummaryResultLayout chatRequestsLayout,
      FrameLayout close, LinearLayout container, BoostSummaryResultLayout giftsReceivedLayout,
      FrameLayout header, FrameLayout mainBackground, BoostSummaryResultLayout newMatchesLayout,
      MyTextView titleTextView) {
    // Runs first, as Java requires. @NonNull on the fields is only an annotation, and nothing here
    // checks the incoming views for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout = badgeLayout;
    this.boostAgainLayout = boostAgainLayout;
    this.boostMessagePrimaryTextView = boostMessagePrimaryTextView;
    this.chatRequestsLayout = chatRequestsLayout;
    this.close = close;
    this.container = container;
    this.giftsReceivedLayout = giftsReceivedLayout;
    this.header = header;
    this.mainBackground = mainBackground;
    this.newMatchesLayout = newMatchesLayout;
    this.titleTextView = titleTextView;
  }
}
