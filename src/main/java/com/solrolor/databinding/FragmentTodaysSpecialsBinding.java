/*
 * Holds typed references to ten views of a layout: a RelativeLayout cancel control, a MyTextView
 * message, a main FrameLayout, a ScrollView, two LinearLayout rows and four
 * TodaysSpecialsAvatarView instances. A subclass finds these views and passes them to the
 * protected constructor, which stores each in a public final field.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.todaysspecials.ui.TodaysSpecialsAvatarView;
import com.solrolor.views.MyTextView;

public abstract class FragmentTodaysSpecialsBinding extends ViewDataBinding {
    /**
     * cancelButton is a RelativeLayout, not a Button, so click handling is set on the layout
     * itself.
     */
    @NonNull
    public final RelativeLayout cancelButton;
    @NonNull
    public final TodaysSpecialsAvatarView firstAvatarView;
    @NonNull
    public final LinearLayout firstRow;
    /**
     * Because the fields are ordered alphabetically, forthAvatarView comes right after firstRow
     * and before secondAvatarView and thirdAvatarView. The four avatar fields are therefore not in
     * numeric order.
     */
    @NonNull
    public final TodaysSpecialsAvatarView forthAvatarView;
    @NonNull
    public final FrameLayout mainContent;
    @NonNull
    public final MyTextView messageTextView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TodaysSpecialsAvatarView secondAvatarView;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TodaysSpecialsAvatarView thirdAvatarView;

    /**
     * The parameters keep the alphabetical field order. Four of them share
     * TodaysSpecialsAvatarView and two share LinearLayout, so misordered arguments of those types
     * compile and bind the wrong views.
     */
    protected FragmentTodaysSpecialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RelativeLayout cancelButton, TodaysSpecialsAvatarView firstAvatarView,
                                            LinearLayout firstRow, TodaysSpecialsAvatarView forthAvatarView,
                                            FrameLayout mainContent, MyTextView messageTextView, ScrollView scrollView,
                                            TodaysSpecialsAvatarView secondAvatarView, LinearLayout secondRow,
                                            TodaysSpecialsAvatarView thirdAvatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.firstAvatarView = firstAvatarView;
        this.firstRow = firstRow;
        this.forthAvatarView = forthAvatarView;
        this.mainContent = mainContent;
        this.messageTextView = messageTextView;
        this.scrollView = scrollView;
        this.secondAvatarView = secondAvatarView;
        this.secondRow = secondRow;
        this.thirdAvatarView = thirdAvatarView;
    }
}
