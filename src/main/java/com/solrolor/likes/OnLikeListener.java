/*
 * Callback contract for reacting when a single Like is clicked.
 */
package com.solrolor.likes;

import com.solrolor.likes.model.Like;

public interface OnLikeListener {
    void onLikeClick(Like like);
}
