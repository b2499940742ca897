/*
 * Holds final references to the views of a layout whose root is a CoordinatorLayout holding an
 * AppBarLayout, a CollapsingToolbarLayout with a Toolbar, a SwipeRefreshLayout and a RecyclerView.
 * An included search layout is held as its own MatchSearchLayoutBinding. A subclass supplies the
 * views in parameter order, and the constructor stores each one once.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrolor.views.MyTextView;

public abstract class FragmentConnectBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar actionbar;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageView bannerLogo2023;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final CoordinatorLayout connectBackground;
    @NonNull
    public final FrameLayout layoutBoost;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The only nullable field. The subclass passes null when the included search view is absent,
     * so check it before use.
     */
    @Nullable
    public final MatchSearchLayoutBinding searchLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final MyTextView tvHeader;
    /**
     * Parameters follow the alphabetical order of the field names. Each one has a different type,
     * so a subclass that casts a slot to the wrong position fails to compile.
     */
    protected FragmentConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar actionbar, AppBarLayout appBarLayout, AppCompatImageView bannerLogo2023,
        CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout connectBackground,
        FrameLayout layoutBoost, RecyclerView recyclerView, MatchSearchLayoutBinding searchLayout,
        SwipeRefreshLayout swipeRefreshLayout, MyTextView tvHeader) {
        // Must run before the fields are set. It passes the observed-field count, which
        // FragmentConnectBindingImpl gives as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.appBarLayout = appBarLayout;
        this.bannerLogo2023 = bannerLogo2023;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.connectBackground = connectBackground;
        this.layoutBoost = layoutBoost;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvHeader = tvHeader;
    }
}
