/*
 * Exposes the three id-bearing views of a similarity chat row, two TextViews and a
 * GuessInfoLayout, as final public fields. ItemChatSimilarityBindingImpl sets them once through
 * the protected constructor.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.GuessInfoLayout;

/**
 * Views of item_chat_similarity.xml that have an id, one field each.
 */
public abstract class ItemChatSimilarityBinding extends ViewDataBinding {
  @NonNull
  public final TextView likeEachOtherTextView;

  @NonNull
  public final GuessInfoLayout similarityInfoLayout;

  @NonNull
  public final TextView similarityTextView;

  /**
   * Parameter order matches slot order in the Impl, slots 1, 2 and 3, so the casts there read in
   * sequence.
   */
  protected ItemChatSimilarityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView likeEachOtherTextView, GuessInfoLayout similarityInfoLayout,
      TextView similarityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeEachOtherTextView = likeEachOtherTextView;
    this.similarityInfoLayout = similarityInfoLayout;
    this.similarityTextView = similarityTextView;
  }
}
