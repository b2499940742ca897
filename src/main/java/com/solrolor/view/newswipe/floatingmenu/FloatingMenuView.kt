/*
 * Builds a vertical column of round white buttons, one for each item of a menu resource, with each
 * item's icon centered in its circle. Tapping a button hides the whole view and then passes that
 * item to the caller's callback. The icon_color attribute, when it is nonzero, tints every icon.
 * show and hide only toggle visibility, and each setMenu call appends buttons after any that
 * already exist.
 */
package com.solrolor.view.newswipe.floatingmenu

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import com.solrolor.utils.DimenUtils
import com.solrolor.utils.MenuUtils
import com.solrolor.view.newswipe.R

class FloatingMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    @ColorInt
    private var iconColor = 0

    init {
        if (attrs != null) {
            val typedArray: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.FloatingMenuView, defStyleAttr, 0)
            // A value of 0, whether it is the default or set explicitly, means the icons are left
            // untinted.
            iconColor = typedArray?.getColor(R.styleable.FloatingMenuView_icon_color, 0) ?: 0
            typedArray?.recycle()
        }

        orientation = VERTICAL
    }

    fun show() {
        requestFocus()
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setMenu(@MenuRes menuResId: Int, itemClick: (MenuItem) -> Unit) {
        createItemsForMenu(MenuUtils.createMenu(context, menuResId), itemClick)
    }

    private fun createItemsForMenu(menu: Menu, itemClick: (MenuItem) -> Unit) {
        // Items are added in menu order from top to bottom; an empty menu adds nothing.
        for (index in 0 until menu.size()) {
            menu.getItem(index).run {
                addView(
                        createItem(this, itemClick)
                )
            }
        }
    }

    private fun createItem(menuItem: MenuItem, itemClick: (MenuItem) -> Unit): View {
        // create a layout
        val layout = FrameLayout(context)

        // convert our dp to px
        val sizeInPx = DimenUtils.dpToPx(layout.context, SIZE_DP).toInt()
        // dpToPx returns a Float; toInt drops the fraction, so every button has whole-pixel sizes
        // and margins.
        val marginStartInPx = DimenUtils.dpToPx(layout.context, MARGIN_START_DP).toInt()
        val marginBottomInPx = DimenUtils.dpToPx(layout.context, MARGIN_BOTTOM_DP).toInt()

        // custom the size and set margin
        layout.layoutParams = LayoutParams(sizeInPx, sizeInPx).apply {
            // setMargins takes left, top, right and bottom in that order, so each circle gets a 2
            // dp left gap and 4 dp below it.
            setMargins(marginStartInPx, 0, 0, marginBottomInPx)
        }

        // tap event
        layout.setOnClickListener {
            // Hiding runs before the callback, so a callback that calls show() leaves the menu
            // visible.
            hide()  // hide our self
            itemClick(menuItem)
        }

        // add background for lay out
        addBackgroundForView(layout)

        // create a image inside layout
        val imageView = ImageView(context)
        imageView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        // An item without an icon yields an empty white circle.
        imageView.setImageDrawable(menuItem.icon)

        // color it if exists
        if (iconColor != 0) {
            // SRC_IN keeps the icon's alpha shape and fills it with the single tint color.
            imageView.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        }

        // add image into layout
        layout.addView(imageView)

        return layout
    }

    private fun addBackgroundForView(view: View) {
        // Elevation casts a shadow around the oval; every button gets its own new drawable.
        view.elevation = DimenUtils.dpToPx(view.context, ELEVATION_DP)
        view.background = background()
    }

    private fun background() = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.WHITE)
    }

    companion object {
        /**
         * All sizes are in dp and are converted per item in createItem.
         */
        private val SIZE_DP = 46
        private val MARGIN_START_DP = 2
        private val MARGIN_BOTTOM_DP = 4
        private val ELEVATION_DP = 4
        private val OUTLINE_WIDTH_DP = 1
    }
}
