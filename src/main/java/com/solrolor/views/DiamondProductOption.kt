/*
 * Draws one selectable diamond pack option: an icon picked by pack size, an amount, a price and an
 * optional best-deal badge. Selection, best deal and diamondCount start from XML attributes, and
 * updateView rebuilds the whole look from those three fields at once. update only stores the
 * best-deal flag and writes the amount and price texts without redrawing. Its flag change
 * therefore shows only after the next setIsSelected call, which runs updateView. updateView keeps
 * the amount text as written and only restyles it.
 */
package com.solrolor.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.solrolor.R
import com.solrolor.databinding.DiamondProductOptionBinding

class DiamondProductOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DiamondProductOptionBinding = DiamondProductOptionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var isSelected = false
    private var isBestDeal = false

    /**
     * This picks the icon, and only 1, 2, 3 and 6 have icons of their own.
     */
    private var diamondCount = 1

    init {
        // reading attributes
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.DiamondProductOption, defStyleAttr, 0)
        // The finally block recycles the TypedArray even if reading an attribute or updateView
        // throws.
        try {
            isSelected = attributeArray.getBoolean(R.styleable.DiamondProductOption_isSelected, isSelected)
            isBestDeal = attributeArray.getBoolean(R.styleable.DiamondProductOption_isBestDeal, isBestDeal)
            diamondCount = attributeArray.getInt(R.styleable.DiamondProductOption_diamondCount, diamondCount)
            updateView()
        } finally {
            attributeArray.recycle()
        }
    }

    /**
     * Converts dp to pixels with the system display metrics and truncates, so 3dp at density 2.625
     * is 7.875 and gives 7.
     */
    private fun Float.dpToPx(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    ).toInt()

    private fun updateView() {
        if (isSelected) {
            binding.ivUnselectedBg.visibility = View.GONE

            val gradientColors = intArrayOf(
                resources.getColor(com.solrolor.view.R.color.theme_2023_end, null),
                resources.getColor(com.solrolor.view.R.color.theme_2023_start, null)
            )

            val borderSizePx = 3f.dpToPx()
            // The same 3dp width is used on all four sides, with 16dp rounded corners.
            val borderDrawable = GradientBorderDrawable(borderSizePx, borderSizePx, borderSizePx, borderSizePx)
            borderDrawable.setColors(gradientColors)
            borderDrawable.setCornerRadius(16f.dpToPx().toFloat())

            background = borderDrawable
        } else {
            binding.ivUnselectedBg.visibility = View.VISIBLE
            // Unselected options drop the border and show the ivUnselectedBg image instead.
            setBackgroundColor(Color.TRANSPARENT)
        }

        // The amount is read from the text already shown, so a selection change keeps the amount
        // set by update(). The shader width below is measured from this string.
        val amountText = binding.tvAmount.text.toString()

        binding.tvAmount.text = amountText
        if (isSelected) {
            val amountTextPaint = binding.tvAmount.paint
            val width = amountTextPaint.measureText(amountText)
            val gradientColors = intArrayOf(
                resources.getColor(com.solrolor.view.R.color.theme_2023_end, null),
                resources.getColor(com.solrolor.view.R.color.theme_2023_start, null)
            )
            // The gradient runs diagonally from the text origin to the point at text width and
            // text size, and CLAMP holds the end colors beyond that box.
            val shader = LinearGradient(
                0f, 0f, width, binding.tvAmount.textSize, gradientColors, null, Shader.TileMode.CLAMP
            )
            binding.tvAmount.paint.shader = shader
        } else {
            // The shader must be cleared, or the gradient would keep painting over the plain text
            // color.
            binding.tvAmount.paint.shader = null
            binding.tvAmount.setTextColor(resources.getColor(com.solrolor.view.R.color.neutral_6, null))
        }

        if (isBestDeal) {
            // For a best deal, the price sits between the amount and the badge.
            ConstraintSet().apply {
                clone(binding.root)
                connect(R.id.tv_price, ConstraintSet.TOP, R.id.tv_amount, ConstraintSet.BOTTOM, 0)
                connect(R.id.tv_price, ConstraintSet.BOTTOM, R.id.tv_best_deal, ConstraintSet.TOP, 0)
                applyTo(binding.root)
            }
        } else {
            // Otherwise the price loses its top link and sits 20dp above the parent's bottom.
            ConstraintSet().apply {
                clone(binding.root)
                clear(R.id.tv_price, ConstraintSet.TOP)
                connect(R.id.tv_price, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 20f.dpToPx())
                applyTo(binding.root)
            }
        }
        // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
        binding.tvBestDeal.visibility = if (isBestDeal) View.VISIBLE else View.INVISIBLE
        binding.tvBestDeal.setBackgroundResource(
            if (isSelected) {
                R.drawable.bottom_rounded_theme_solid
            } else {
                R.drawable.bottom_rounded_grey_solid
            }
        )
        binding.ivIcon.setImageResource(
            if (isSelected) {
                // Any other count, for example 4 or 0, falls back to the single-diamond icon.
                when (diamondCount) {
                    1 -> R.drawable.ic_diamond_selected_1
                    2 -> R.drawable.ic_diamond_selected_2
                    3 -> R.drawable.ic_diamond_selected_3
                    6 -> R.drawable.ic_diamond_selected_6
                    else -> R.drawable.ic_diamond_selected_1
                }
            } else {
                when (diamondCount) {
                    1 -> R.drawable.ic_diamond_unselected_1
                    2 -> R.drawable.ic_diamond_unselected_2
                    3 -> R.drawable.ic_diamond_unselected_3
                    6 -> R.drawable.ic_diamond_unselected_6
                    else -> R.drawable.ic_diamond_unselected_1
                }
            }
        )
    }


    fun update(data: DiamondProductOptionModel?) {
        // A null model leaves the view unchanged.
        data?.let {
            isBestDeal = data.isBestPlan
            binding.tvAmount.text = data.totalDiamondCountText
            binding.tvPrice.text = data.totalPriceText
        }
    }

    fun setIsSelected(selectStatus: Boolean) {
        // Every call redraws fully, even when the selection did not change.
        isSelected = selectStatus
        updateView()
    }
}
