/*
 * A selectable subscription plan card: the binding is inflated when the instance is created, the
 * isSelected XML attribute sets the starting state, and updateView restyles the background, price,
 * duration, rate and save badge in gold or grey for that state. setIsSelected changes the state at
 * runtime and update fills the texts from a SubscriptionProductOptionModel.
 */
package com.solrolor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrolor.R
import com.solrolor.databinding.SubscriptionProductOptionBinding
import com.solrolor.ext.dp2px
import com.solrolor.view.newswipe.R as NewSwipeR

class SubscriptionProductOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so it is already inflated when init calls updateView;
     * initialisers and init blocks run in declaration order.
     */
    private val binding: SubscriptionProductOptionBinding = SubscriptionProductOptionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Own flag, separate from the View selection state; only updateView reads it.
     */
    private var isSelected = false

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SubscriptionProductOption,
            defStyleAttr,
            0
        ).run {

            try {
                isSelected = getBoolean(R.styleable.SubscriptionProductOption_isSelected, false)
                updateView()
            } finally {
                // Recycled in finally so the TypedArray is returned even if updateView throws.
                recycle()
            }
        }
    }

    private fun updateView() {
        // Unselected cards get an 18dp top padding, so a selected card, with none, sits higher
        // than its neighbours.
        setPadding(0, if (isSelected) 0 else context.dp2px(18), 0, 0)
        with(binding) {
            ivBg.setBackgroundResource(if (isSelected) NewSwipeR.drawable.rounded_gold_hollow_white_solid else NewSwipeR.drawable.rounded_grey_hollow)
            textViewPrice.setBackgroundResource(if (isSelected) NewSwipeR.drawable.rounded_gold_hollow_white_solid else NewSwipeR.drawable.rounded_grey_hollow)
            textViewDuration.setTextAppearance(if (isSelected) R.style.SubscriptionOptionDuration_Gold else R.style.SubscriptionOptionDuration_Grey)
            textViewRate.setTextAppearance(if (isSelected) R.style.SubscriptionOptionRate_Gold else R.style.SubscriptionOptionRate_Grey)
            textViewSave.setTextAppearance(if (isSelected) R.style.SubscriptionOptionSave_Gold else R.style.SubscriptionOptionSave_Grey)
            textViewSave.setBackgroundResource(if (isSelected) R.drawable.bottom_rounded_gold_solid else R.drawable.bottom_rounded_grey_solid)
        }
    }

    fun setIsSelected(isSelected: Boolean) {
        this.isSelected = isSelected
        updateView()
    }

    fun update(data: SubscriptionProductOptionModel?) {
        // A null model leaves the current texts unchanged.
        data ?: return
        binding.textViewPrice.text = data.totalPriceText
        binding.textViewDuration.text = data.monthCount.toString()
        // Only exactly 1 month takes the singular string.
        binding.textViewMonth.text = resources.getString(if (data.monthCount == 1) R.string.month else R.string.months)
        binding.textViewRate.text = String.format(resources.getString(R.string.per_week), data.pricePerWeekText)
        // A 0 percent saving shows the basic plan label; otherwise the number gets a percent sign,
        // e.g. 20 becomes 20%, before formatting.
        binding.textViewSave.text = if (data.savePercentage == 0) {
            resources.getString(R.string.basic_plan)
        } else {
            String.format(resources.getString(R.string.save_price_percentage), "${data.savePercentage}%")
        }
    }
}
