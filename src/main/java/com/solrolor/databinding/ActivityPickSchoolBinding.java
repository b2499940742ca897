/*
 * Holds the six views with ids in activity_pick_school.xml as public final fields;
 * ActivityPickSchoolBindingImpl finds them and passes them in constructor order.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_pick_school.xml that have an id, one field each.
 */
public abstract class ActivityPickSchoolBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button cancelTextButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectScholTextView;

  @NonNull
  public final FrameLayout selectSchoolContainer;

  /**
   * backButton and cancelTextButton are both Buttons, so their order here must match the order in
   * the Impl's call, or the two would be swapped without a compile error; selectScholTextView
   * keeps the spelling of its layout id.
   */
  protected ActivityPickSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, Button cancelTextButton, EditText editText, RecyclerView recyclerView,
      TextView selectScholTextView, FrameLayout selectSchoolContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancelTextButton = cancelTextButton;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.selectScholTextView = selectScholTextView;
    this.selectSchoolContainer = selectSchoolContainer;
  }
}
