/*
 * Shows an avatar with a title and a description for the likes add-on. init inflates the layout
 * into this view and caches its three children. setAvatar loads an image from a URL, and setGender
 * picks which pair of strings to show.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.R;

public class SubscriptionAddonForLikesView extends LinearLayout {

    private View view;

    public SubscriptionAddonForLikesView(Context context) {
        super(context);
        init(context);
    }

    public SubscriptionAddonForLikesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private LoadingImageView avatarImage;
    private TextView titleTextView;
    private TextView descTextView;

    private void init(Context context) {
        // Inflated with this as the root, so the returned view is this layout and the lookups
        // search it.
        view = LayoutInflater.from(context).inflate(R.layout.view_subscription_addon_for_likes, this);
        onInitializeView(view);
    }

    private void onInitializeView(View view) {
        avatarImage = view.findViewById(R.id.avatar_image);
        titleTextView = view.findViewById(R.id.title_text);
        descTextView = view.findViewById(R.id.desc_text);
    }

    public void setAvatar(String url){
        avatarImage.setUrl(url);
    }

    public void setGender(boolean isMale){
        // true selects the unlocked title and description strings and false the plain ones; both
        // texts always change together.
        if(isMale){
            titleTextView.setText(R.string.addon_likes_title_unlocked);
            descTextView.setText(descTextView.getResources().getString(R.string.addon_likes_description_unlocked));
        } else {
            titleTextView.setText(R.string.addon_likes_title);
            descTextView.setText(descTextView.getResources().getString(R.string.addon_likes_description));
        }
    }
}
