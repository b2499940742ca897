/*
 * Inflates a tutorial tab layout into this RelativeLayout and keeps references to its container,
 * icon, title and description. updateView switches percent-based widths and margins between two
 * layout variants. A subclass may supply a different layout through getLayoutResId, but it must
 * contain the same ids.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.solrolor.R;

public class SlidingTabTutorialLayout extends RelativeLayout {
    private View view;
    private View tabLayout;
    private ImageView tabIcon;
    private TextView tvTitle;
    private TextView tvDesc;

    public SlidingTabTutorialLayout(Context context) {
        super(context);
        init(context);
    }

    public SlidingTabTutorialLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        // With attachToRoot true, inflate returns this layout itself, so the lookups that follow
        // search its new children.
        view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        onInitializeView(view);
    }

    /**
     * Called from the constructor through init, so an override runs before the subclass's own
     * fields are initialised.
     */
    protected int getLayoutResId() {
        return R.layout.layout_sliding_tab_tutorial;
    }

    private void onInitializeView(View view) {
        tabLayout   = view.findViewById(R.id.tut_tab_layout);
        tabIcon     = view.findViewById(R.id.tut_tab_icon);
        tvTitle     = view.findViewById(R.id.tut_tab_title);
        tvDesc      = view.findViewById(R.id.tut_tab_desc);
    }

    public void updateView(boolean isTabPlus) {
        // The casts require the parent of these views to be a PercentRelativeLayout. Percentages
        // are fractions of that parent's size.
        PercentRelativeLayout.LayoutParams tabIconParam = (PercentRelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo tabIconInfo = tabIconParam.getPercentLayoutInfo();
        // The plus variant puts the tab at 50% to 75% of the width; the other puts it at 60% to
        // 80%.
        tabIconInfo.leftMarginPercent = isTabPlus ? 0.5f : 0.6f;
        tabIconInfo.widthPercent = isTabPlus ? 0.25f : 0.2f;
        // Setting the params back requests a new layout with the changed percentages.
        tabLayout.setLayoutParams(tabIconParam);

        PercentRelativeLayout.LayoutParams tvTabTitleParam = (PercentRelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        // Title and description are 62.5% wide in the plus variant and 70% otherwise.
        tvTabTitleParam.getPercentLayoutInfo().widthPercent = isTabPlus ? 0.625f : 0.7f;
        tvTitle.setLayoutParams(tvTabTitleParam);

        PercentRelativeLayout.LayoutParams tvTabDescParam = (PercentRelativeLayout.LayoutParams) tvDesc.getLayoutParams();
        tvTabDescParam.getPercentLayoutInfo().widthPercent = isTabPlus ? 0.625f : 0.7f;
        tvDesc.setLayoutParams(tvTabDescParam);
    }
}
