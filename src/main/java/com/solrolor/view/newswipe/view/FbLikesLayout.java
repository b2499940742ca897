/*
 * Collects the likes of a profile's five categories into one list and hands it to a single grid,
 * hiding itself when that list ends up empty. init reads the type attribute, inflates the layout
 * and passes the type to the grid. setData then sets the grid's counted title and its items.
 * Because the layout starts hidden, it stays out of sight until setData receives at least one
 * like.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solrolor.common.model.FbLikeModel;
import com.solrolor.view.newswipe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile's Facebook likes in one grid: music, movies, books, television, then other interests.
 * The type attribute picks the grid's look, 0 for pictures and 1 for names.
 */
public class FbLikesLayout extends LinearLayout {

    private FbLikesGridView gridCommonInterests;

    public FbLikesLayout(Context context) {
        super(context);
        init(null);
    }

    public FbLikesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        int type;
        // With null attrs, as from the one-argument constructor, no attribute values are found and
        // the type falls back to 0.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FbLikesLayout);
        try {
            type = a.getInt(R.styleable.FbLikesLayout_type, 0);
        } finally {
            // Recycling in finally returns the array even if reading the attribute throws.
            a.recycle();
        }
        LayoutInflater.from(getContext()).inflate(R.layout.layout_fb_likes, this);
        gridCommonInterests = findViewById(R.id.gridCommonInterests);
        gridCommonInterests.setLayoutType(type);
        setVisibility(GONE);
    }

    /**
     * Shows the likes, or hides the layout when there are none.
     */
    public void setData(FbLikeModel data) {
        // Categories are appended in a fixed order. For example, 2 musics, null movies and 1 book
        // give 3 likes in that order, and a title from the plural resource with quantity 3 and 3
        // as its argument.
        List<FbLikeModel.FbLike> likes = new ArrayList<>();
        if (data != null) {
            addAll(likes, data.musics);
            addAll(likes, data.movies);
            addAll(likes, data.books);
            addAll(likes, data.televisions);
            addAll(likes, data.interests);
        }
        if (likes.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        gridCommonInterests.setTitle(getResources().getQuantityString(R.plurals.fb_common_interests, likes.size(), likes.size()));
        gridCommonInterests.setItems(likes);
        setVisibility(VISIBLE);
    }

    /**
     * A null category is skipped, so one missing list does not stop the others from showing.
     */
    private static void addAll(List<FbLikeModel.FbLike> target, List<FbLikeModel.FbLike> likes) {
        if (likes != null) {
            target.addAll(likes);
        }
    }

    public void releaseResource() {
        gridCommonInterests.releaseResources();
    }
}
