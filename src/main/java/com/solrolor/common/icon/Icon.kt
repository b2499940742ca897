package com.solrolor.common.icon

import androidx.annotation.DrawableRes
import com.solrolor.R

/**
 * An icon that IconReplacer draws in place of its placeholder text in a string.
 */
enum class Icon(val placeholder: String, @DrawableRes val resId: Int) {
    INTEREST("{interest}", R.drawable.ic_icon_interest_heart),
    CONNECT("{connect}", R.drawable.ic_newmatches)
}
