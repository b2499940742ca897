/*
 * Holds eight typed view references for the chat_empty_layout layout and offers static inflate
 * entry points that return the binding. The 3-argument inflate delegates to the 4-argument one
 * with a null component. The 4-argument form hands the layout id, parent and attach flag to
 * ViewDataBinding.inflateInternal, which inflates the layout and produces the concrete binding.
 * Subclasses supply the views through the protected constructor in alphabetical field order, and
 * the base class then receives the component, root and field count.
 */
package com.solrolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;

public abstract class ChatEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView fadingMatchInfoTextView;

  @NonNull
  public final MyTextView likeEachOtherTextView;

  @NonNull
  public final LoadingImageView oneTouchGiftView1;

  @NonNull
  public final LoadingImageView oneTouchGiftView2;

  @NonNull
  public final LoadingImageView oneTouchGiftView3;

  @NonNull
  public final LinearLayout oneTouchGiftsLayout;

  @NonNull
  public final MyTextView similarityTextView;

  @NonNull
  public final MyTextView timestampTextView;

  /**
   * The parameter order is alphabetical by field name, for example fadingMatchInfoTextView first
   * and timestampTextView last, and subclasses pass views in that same order.
   */
  protected ChatEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView fadingMatchInfoTextView, MyTextView likeEachOtherTextView,
      LoadingImageView oneTouchGiftView1, LoadingImageView oneTouchGiftView2,
      LoadingImageView oneTouchGiftView3, LinearLayout oneTouchGiftsLayout,
      MyTextView similarityTextView, MyTextView timestampTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fadingMatchInfoTextView = fadingMatchInfoTextView;
    this.likeEachOtherTextView = likeEachOtherTextView;
    this.oneTouchGiftView1 = oneTouchGiftView1;
    this.oneTouchGiftView2 = oneTouchGiftView2;
    this.oneTouchGiftView3 = oneTouchGiftView3;
    this.oneTouchGiftsLayout = oneTouchGiftsLayout;
    this.similarityTextView = similarityTextView;
    this.timestampTextView = timestampTextView;
  }

  @NonNull
  public static ChatEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is not kept, and the call below passes null as the component.
    DataBindingUtil.getDefaultComponent();
    // The attachToRoot flag is passed through unchanged. With attachToRoot true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The component may be null. inflateInternal inflates R.layout.chat_empty_layout and returns the
   * binding for its root.
   */
  @NonNull
  public static ChatEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatEmptyLayoutBinding>inflateInternal(inflater, R.layout.chat_empty_layout, root, attachToRoot, component);
  }
}
