/*
 * Holds non-null, typed references to the views of one layout, so callers reach them as fields
 * instead of finding them by id. A concrete subclass supplies every view through the protected
 * constructor. That constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view in its final field. Subclasses pass the views by
 * position, so the parameter order is the contract between the two classes.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.MyEditText;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public abstract class ActivityReportUserBinding extends ViewDataBinding {
  @NonNull
  public final RippleButton abusiveBehaviorButton;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final LinearLayout containerFirstStep;

  @NonNull
  public final LinearLayout containerSecondStep;

  @NonNull
  public final RippleButton inappropriatePhotosButton;

  @NonNull
  public final MyEditText infoEditText;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final MyTextView messageTextView;

  @NonNull
  public final RippleButton otherButton;

  @NonNull
  public final RippleButton reportUserButton;

  @NonNull
  public final RippleButton spamButton;

  @NonNull
  public final MyTextView titleTextView;

  /**
   * The parameters follow the alphabetical order of the field names. Adding or renaming a view can
   * shift positions, and every subclass passing views by position must then be changed to match.
   */
  protected ActivityReportUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleButton abusiveBehaviorButton, FrameLayout buttonsContainer, LinearLayout containerFirstStep,
      LinearLayout containerSecondStep, RippleButton inappropriatePhotosButton, MyEditText infoEditText,
      FrameLayout mainLayout, MyTextView messageTextView, RippleButton otherButton,
      RippleButton reportUserButton, RippleButton spamButton, MyTextView titleTextView) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding,
    // and ActivityReportUserBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.abusiveBehaviorButton = abusiveBehaviorButton;
    this.buttonsContainer = buttonsContainer;
    this.containerFirstStep = containerFirstStep;
    this.containerSecondStep = containerSecondStep;
    this.inappropriatePhotosButton = inappropriatePhotosButton;
    this.infoEditText = infoEditText;
    this.mainLayout = mainLayout;
    this.messageTextView = messageTextView;
    this.otherButton = otherButton;
    this.reportUserButton = reportUserButton;
    this.spamButton = spamButton;
    this.titleTextView = titleTextView;
  }
}
