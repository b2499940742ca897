/*
 * Binds a list of gift senders to rows showing each sender's picture, loaded from its profile URL,
 * and name. getView reuses a recycled row when one is passed in, and finds its two views through a
 * holder kept in the row's tag instead of searching the layout again.
 */
package com.solrolor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.view.newswipe.model.ReceivedGiftItem;
import com.solrolor.views.LoadingImageView;

import java.util.List;

public class GiftSenderListAdapter extends ArrayAdapter<ReceivedGiftItem.Sender> {

    public GiftSenderListAdapter(Context context, List<ReceivedGiftItem.Sender> objects) {
        // Resource id 0 is given because getView inflates its own layout and never uses the base
        // class's default binding.
        super(context, 0, objects);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_sender, parent, false);
            holder = new ViewHolder();
            holder.loadingImageView = convertView.findViewById(R.id.img_sender);
            holder.nameTextView = convertView.findViewById(R.id.txt_sender_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReceivedGiftItem.Sender sender = getItem(position);
        // Both views are set on every call, so a reused row never keeps the previous sender's
        // picture or name.
        holder.loadingImageView.setUrl(sender.profileUrl);
        holder.nameTextView.setText(sender.name);

        return convertView;
    }

    private static class ViewHolder {
        public LoadingImageView loadingImageView;
        public TextView nameTextView;
    }
}
