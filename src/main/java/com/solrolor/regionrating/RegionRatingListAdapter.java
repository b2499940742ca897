/*
 * Adapts a list of rating rows to RecyclerView items. The adapter holds its own copy of the rows
 * and reads the activated and deactivated text colours from the theme once. It hands those colours
 * and the click listener to each holder when the holder is created. On every bind it decides
 * whether the row's profile is viewable and passes that flag to the holder, which forwards it to
 * the listener on tap.
 */
package com.solrolor.regionrating;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.Application;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.RegionRatingRow;
import com.solrolor.view.newswipe.R;

import java.util.ArrayList;
import java.util.List;

public class RegionRatingListAdapter extends RecyclerView.Adapter<RegionRatingListViewHolder> {
    ProfileManager profileManager;
    SubscriptionManager subscriptionManager;
    MetricsReporter metricsReporter;

    private int textColorActivated;
    private int textColorDeactivated;

    private List<RegionRatingRow> items = new ArrayList<>();
    private OnItemClickListener listener;


    RegionRatingListAdapter(Context context) {
        // Injection fills profileManager and subscriptionManager, which onBindViewHolder reads on
        // every bind.
        Application.get(context).inject(this);

        TypedValue typedValue = new TypedValue();
        int[] attrs = {R.attr.solrolor_activated_text_color, R.attr.solrolor_deactivated_text_color};
        TypedArray ta = context.obtainStyledAttributes(typedValue.data, attrs);
        // When an attribute is missing, the fallback -1 becomes opaque white as an ARGB int.
        textColorActivated = ta.getColor(0, -1);
        textColorDeactivated = ta.getColor(1, -1);
        ta.recycle();
    }

    /**
     * The rows are copied into the adapter's own list, so later changes to the caller's list do
     * not show up until the next call. items must not be null, and every row is redrawn.
     */
    void setItems(List<RegionRatingRow> items) {
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    /**
     * Holders receive the listener only in onCreateViewHolder, so this must be called before the
     * first layout. Holders created earlier keep whatever listener was current then.
     */
    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RegionRatingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RegionRatingListViewHolder.create(parent).initTextColor(textColorActivated, textColorDeactivated).setOnItemClickListener(listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RegionRatingListViewHolder holder, int position) {
        // A row is viewable with a valid subscription or when it is the user's own. For example,
        // with no subscription and a row whose userId equals the user's id, the result is true.
        boolean canViewProfile = subscriptionManager.hasValidSubscription() || profileManager.getUserId() == items.get(position).profile.userId;
        holder.bind(items.get(position), canViewProfile);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
