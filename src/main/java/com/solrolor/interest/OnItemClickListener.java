/*
 * Declares a click callback that passes the UserAction for the clicked item together with the
 * isLeftFrame flag.
 */
package com.solrolor.interest;

import com.solrolor.sdk.v2.UserAction;

public interface OnItemClickListener {

    void onItemClicked(UserAction userAction, boolean isLeftFrame);
}
