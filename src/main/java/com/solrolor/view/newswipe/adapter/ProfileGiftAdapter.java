/*
 * Shows received gifts in an AdapterView. getView inflates or reuses a cell through a ViewHolder,
 * loads the gift image, shows the count only when it is positive, and wires a click that passes
 * the item to the registered listener. getCount caps the list at nine entries while limiting is
 * on, and setLimitNumOfDisplayedItem refreshes the view so the cap applies at once.
 */
package com.solrolor.view.newswipe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.model.ReceivedGiftItem;
import com.solrolor.views.ResizedLoadingImageView;

import java.util.List;

public class ProfileGiftAdapter extends ArrayAdapter {
    private final int MAX_DISPLAYED_ITEMS_IF_LIMITED = 9;
    private boolean isLimitNumOfDisplayedItem;
    private int roundingOverlayColor = -2;
    private OnItemClickListener onItemClickListener;

    public ProfileGiftAdapter(Context context, List objects) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default view creation.
        super(context, 0, objects);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder viewHolder;
        // With no recycled cell a new one is inflated and its child lookups are cached in the tag;
        // recycled cells reuse that holder.
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_profile_gift, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.imageView = v.findViewById(R.id.imgView);
            viewHolder.txtNumGifts = v.findViewById(R.id.txt_num_gifts);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        ReceivedGiftItem receivedGiftItem = (ReceivedGiftItem) getItem(position);
        if (receivedGiftItem.numOfGifts > 0) {
            if (receivedGiftItem.imageUrl != null && receivedGiftItem.imageUrl.length() > 0) {
                viewHolder.imageView.setUrl(receivedGiftItem.imageUrl);
            }
            viewHolder.txtNumGifts.setVisibility(View.VISIBLE);
            viewHolder.txtNumGifts.setText(receivedGiftItem.numOfGifts + "");

        } else {
            // Gifts with no count still show their image, but through the three-argument setUrl
            // with false and true; INVISIBLE keeps the count's space so every cell has the same
            // layout.
            if (receivedGiftItem.imageUrl != null && receivedGiftItem.imageUrl.length() > 0) {
                viewHolder.imageView.setUrl(receivedGiftItem.imageUrl, false, true);
            }
            viewHolder.txtNumGifts.setVisibility(View.INVISIBLE);
        }

        // Set on every bind so a recycled cell reports its current item; the listener field is
        // read at click time, so one registered later still gets clicks.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(receivedGiftItem);
                }
            }
        });
        return v;
    }

    @Override
    public int getCount() {
        if (isLimitNumOfDisplayedItem) {
            // Example: with limiting on, 12 items report 9 and 5 items report 5.
            return Math.min(MAX_DISPLAYED_ITEMS_IF_LIMITED, super.getCount());
        } else {
            return super.getCount();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setLimitNumOfDisplayedItem(boolean limitNumOfDisplayedItem) {
        this.isLimitNumOfDisplayedItem = limitNumOfDisplayedItem;
        notifyDataSetChanged();
    }

    public void setRoundingOverlayColor(int roundingOverlayColor) {
        this.roundingOverlayColor = roundingOverlayColor;
    }

    private static class ViewHolder {
        ResizedLoadingImageView imageView;
        TextView txtNumGifts;
    }

    public interface OnItemClickListener {
        void onItemClicked(ReceivedGiftItem receivedGiftItem);
    }
}
