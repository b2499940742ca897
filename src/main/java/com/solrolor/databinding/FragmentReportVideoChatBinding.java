/*
 * Declares one public final field per identified view of fragment_report_video_chat: the title and
 * subtitle texts, a RadioGroup, three RadioButtons, a details EditText, two ImageViews, the report
 * Button and a ScrollView. A subclass supplies all eleven views once through the protected
 * constructor, after which the fields do not change.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_report_video_chat.xml that have an id, one field each.
 */
public abstract class FragmentReportVideoChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText detailsEdittext;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RadioButton radioButtonHarras;

  @NonNull
  public final RadioButton radioButtonNudity;

  @NonNull
  public final RadioButton radioButtonOthers;

  @NonNull
  public final Button report;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final RadioGroup reportRadioGroup;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters are in alphabetical order of field name, so a subclass must pass close first and
   * scrollView last, whatever the slot numbers of those views are.
   */
  protected FragmentReportVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, EditText detailsEdittext, TextView dialogSubtitle, TextView dialogTitle,
      RadioButton radioButtonHarras, RadioButton radioButtonNudity, RadioButton radioButtonOthers,
      Button report, ImageView reportImage, RadioGroup reportRadioGroup, ScrollView scrollView) {
    // Each argument is stored as given; none is checked.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.detailsEdittext = detailsEdittext;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.radioButtonHarras = radioButtonHarras;
    this.radioButtonNudity = radioButtonNudity;
    this.radioButtonOthers = radioButtonOthers;
    this.report = report;
    this.reportImage = reportImage;
    this.reportRadioGroup = reportRadioGroup;
    this.scrollView = scrollView;
  }
}
