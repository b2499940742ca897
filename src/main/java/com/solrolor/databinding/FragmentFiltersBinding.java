/*
 * Gives typed access to the filters layout. It holds gender, city and country titled text views;
 * an age text view and seek bar container; a purchasable height seek bar; a country go-premium
 * text; a scroll view for content; and a progress bar. The generated subclass resolves each view
 * from the inflated tree and passes it in once. The references are final and annotated non-null.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.MyTextView;
import com.solrolor.views.PurchasableHeightSeekBar;
import com.solrolor.views.TitledTextView;

public abstract class FragmentFiltersBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ageSeekbarContainer;

    @NonNull
    public final MyTextView ageTextView;

    @NonNull
    public final TitledTextView cityTitledTextView;

    /**
     * This ScrollView is distinct from the root, which the subclass keeps separately as a
     * LinearLayout.
     */
    @NonNull
    public final ScrollView contentView;

    @NonNull
    public final MyTextView countryGoPremiumTextView;

    @NonNull
    public final TitledTextView countryTitledTextView;

    @NonNull
    public final TitledTextView genderTitledTextView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final PurchasableHeightSeekBar purchasableHeightSeekbar;

    /**
     * Parameters follow alphabetical field order. Three TitledTextView and two MyTextView
     * arguments share types, so the subclass's slot indices are the only thing keeping those views
     * from being swapped.
     */
    protected FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ageSeekbarContainer,
            MyTextView ageTextView, TitledTextView cityTitledTextView, ScrollView contentView, MyTextView countryGoPremiumTextView,
            TitledTextView countryTitledTextView, TitledTextView genderTitledTextView, ProgressBar progress,
            PurchasableHeightSeekBar purchasableHeightSeekbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSeekbarContainer = ageSeekbarContainer;
        this.ageTextView = ageTextView;
        this.cityTitledTextView = cityTitledTextView;
        this.contentView = contentView;
        this.countryGoPremiumTextView = countryGoPremiumTextView;
        this.countryTitledTextView = countryTitledTextView;
        this.genderTitledTextView = genderTitledTextView;
        this.progress = progress;
        this.purchasableHeightSeekbar = purchasableHeightSeekbar;
    }

}
