package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrolor.R;

public class MiniRankLayout extends FrameLayout {

    private LoadingImageView avatarImage;
    private TextView tvRank;

    public MiniRankLayout(Context context) {
        super(context);
        init();
    }

    public MiniRankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the row into this frame and looks up the avatar and rank views, so the setters
     * work for views built in code as well as from XML.
     */
    protected void init() {
        LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.layout_mini_rank, this);
        avatarImage = findViewById(R.id.img_avatar);
        tvRank = findViewById(R.id.tv_rank);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarImage = findViewById(R.id.img_avatar);
        tvRank = findViewById(R.id.tv_rank);
    }

    public void setImageUrl(String profileAvatar) {
        avatarImage.setUrl(profileAvatar);
    }

    /**
     * String.valueOf is needed because setText(int) would treat the number as a string resource
     * id.
     */
    public void setRank(int regionRatingPlace) {
        tvRank.setText(String.valueOf(regionRatingPlace));
    }
}
