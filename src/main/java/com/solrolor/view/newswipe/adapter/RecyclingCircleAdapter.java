/*
 * Adapter that builds each item view in code: a vertical LinearLayout with a square
 * LoadingImageView above a one-line name. It binds the CircleImageObject entries of the given list
 * to those views by position.
 */
package com.solrolor.view.newswipe.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.views.LoadingImageView;

import java.util.List;

/**
 * A row of round pictures, each with its name underneath.
 */
public class RecyclingCircleAdapter extends RecyclerView.Adapter<RecyclingCircleAdapter.ViewHolder> {

    private static final int IMAGE_SIZE_DP = 56;

    private final List<CircleImageObject> items;

    public RecyclingCircleAdapter(List<CircleImageObject> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 56 dp converted to pixels for the screen, e.g. 112 px at a density of 2.0; the image is
        // size by size and the name is as wide as the image.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, IMAGE_SIZE_DP,
                parent.getResources().getDisplayMetrics());
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        // Side padding is an eighth of the image size, 14 px on each side at that density, which
        // spaces neighbouring items apart.
        item.setPadding(size / 8, 0, size / 8, 0);
        LoadingImageView image = new LoadingImageView(parent.getContext());
        item.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        name.setMaxLines(1);
        item.addView(name, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item, image, name);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CircleImageObject item = items.get(position);
        holder.image.setUrl(item.imageUrl);
        holder.name.setText(item.name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no item is ever bound from it.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds direct references to the image and name views created in onCreateViewHolder, so
     * binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final LoadingImageView image;
        final TextView name;

        ViewHolder(LinearLayout itemView, LoadingImageView image, TextView name) {
            super(itemView);
            this.image = image;
            this.name = name;
        }
    }
}
