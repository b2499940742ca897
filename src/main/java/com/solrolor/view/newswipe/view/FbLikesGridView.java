/*
 * Shows a title above a non-scrolling RecyclerView of liked items, either as a four-column grid of
 * square images or as a flow of upper-cased text labels. init inflates the layout from
 * getLayoutResId, reads the title and default icon attributes, binds the views and sets the title.
 * setLayoutType must run before setItems, because it creates the adapter; until then setItems does
 * nothing. releaseResources walks the attached item views and releases every LoadingImageView it
 * finds.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.common.model.FbLikeModel;
import com.solrolor.view.newswipe.R;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.ResizedLoadingImageView;
import com.solrolor.views.stackview.ScreenUtil;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FbLikesGridView extends LinearLayout {
    private FbLikesAdapter mAdapter;
    private TextView mTitleTextView;
    private RecyclerView mLikesRecyclerView;
    private Drawable defaultIconResource;

    public FbLikesGridView(Context context) {
        super(context);
        init(null, 0);
    }

    public FbLikesGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /**
     * getLayoutResId is called during construction, so a subclass override runs before that
     * subclass's fields are initialised. The layout it returns must contain tvTitleTextFbLikes and
     * recyclerViewFbLikes.
     */
    protected void init(AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);

        String title;

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FbLikesGridView, defStyle, 0);
        try {
            title = a.getString(R.styleable.FbLikesGridView_title);
            defaultIconResource = a.getDrawable(R.styleable.FbLikesGridView_default_icon);
        } finally {
            a.recycle();
        }
        onInitializeView(view);

        setTitle(title);
    }

    protected int getLayoutResId() {
        return R.layout.grid_view_fb_likes;
    }

    private void onInitializeView(View view) {
        mTitleTextView = view.findViewById(R.id.tvTitleTextFbLikes);
        mLikesRecyclerView = view.findViewById(R.id.recyclerViewFbLikes);
    }

    /**
     * Only views currently attached as children are visited; holders already in the recycler's
     * pool are not reached.
     */
    public void releaseResources() {
        if (mLikesRecyclerView != null) {
            for (int i = 0; i < mLikesRecyclerView.getChildCount(); i++) {
                View child = mLikesRecyclerView.getChildAt(i);
                releaseResources(child);
            }
        }
    }

    /**
     * The LoadingImageView check comes first, so a match is released and is not searched further.
     */
    private void releaseResources(View child) {
        if (child instanceof LoadingImageView) {
            LoadingImageView image = (LoadingImageView) child;
            image.releaseResource();
        } else if (child instanceof ViewGroup) {
            for (int j = 0; j < ((ViewGroup) child).getChildCount(); j++) {
                View subChild = ((ViewGroup) child).getChildAt(j);
                releaseResources(subChild);
            }
        }
    }

    /**
     * Each call replaces the adapter and drops any items it held, so setItems has to be called
     * again afterwards.
     */
    public void setLayoutType(int type) {
        if (type == 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mLikesRecyclerView.setLayoutManager(layoutManager);
        } else {
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager() {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            flowLayoutManager.setAutoMeasureEnabled(true);
            mLikesRecyclerView.setLayoutManager(flowLayoutManager);
        }
        mAdapter = new FbLikesAdapter(getContext(), type, defaultIconResource);
        mLikesRecyclerView.setAdapter(mAdapter);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * Passing a null list makes ArrayList.addAll throw NullPointerException; an empty list just
     * clears the view.
     */
    public void setItems(List<FbLikeModel.FbLike> items) {
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.addAll(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    public static class FbLikesAdapter extends RecyclerView.Adapter {
        private Context context;
        private int type;
        private LayoutInflater inflater;
        /**
         * Holds FbLikeModel.FbLike objects, which onBindViewHolder casts back.
         */
        private List items;
        private Drawable defaultIcon;

        FbLikesAdapter(Context context, int type, Drawable defaultIcon) {
            this.context = context;
            this.type = type;
            this.defaultIcon = defaultIcon;
            this.inflater = LayoutInflater.from(context);
            items = new ArrayList();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;
            if (type == 0) {
                view = inflater.inflate(R.layout.grid_item_fb_like, parent, false);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp != null) {
                    // The sizing divides by 4 to match the four grid columns. With a 1080 px
                    // screen and a 16 px margin, each item is (1080 - 80) / 4 = 250 px square.
                    int leftOffset = context.getResources().getDimensionPixelSize(R.dimen.default_content_margin_left) * 5;
                    lp.width = lp.height = (ScreenUtil.getWidthScreen(context) - leftOffset) / 4;
                    view.setLayoutParams(lp);
                }

            } else {
                view = inflater.inflate(R.layout.grid_item_fb_like_text, parent, false);
            }
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            FbLikeModel.FbLike item = (FbLikeModel.FbLike) items.get(position);

            if (type == 0) {
                // A null item, or a missing or empty image url, shows the default icon instead.
                if (item != null && item.image != null && item.image.length() > 0) {
                    vh.imageView.setUrl(item.image);
                } else {
                    vh.imageView.setImageDrawable(defaultIcon);
                }
            } else if (item != null && item.title != null) {
                // Titles are upper-cased with the device's default locale.
                vh.textView.setText(item.title.toUpperCase(Locale.getDefault()));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void addAll(List items) {
            this.items.addAll(items);
        }

        public void clear() {
            items.clear();
        }

        /**
         * Inner class, so it can read the adapter's defaultIcon. Only one of imageView and
         * textView is used for each type, and imageView is checked for null because the inflated
         * layout may not contain imgView.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ResizedLoadingImageView imageView;
            TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imgView);
                textView = itemView.findViewById(R.id.text_view);
                if (imageView != null) {
                    imageView.setImageDrawable(defaultIcon);
                }

                // Item clicks are consumed without any action
                itemView.setOnClickListener(view -> {
                });
            }
        }
    }
}
