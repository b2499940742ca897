/*
 * Names two interest tabs, each carrying a private integer value of 0 or 1.
 */
package com.solrolor.interest.phoenix.ui.profiles

enum class InterestTab(private val value: Int) {
    WHO_LIKES_YOU(0), YOUR_LIKES(1);

    companion object

}
