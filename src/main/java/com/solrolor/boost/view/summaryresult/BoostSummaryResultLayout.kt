/*
 * Shows a titled set of summary items in rows. setItems clears the content container, splits the
 * items into rows of at most four, and fills each row with equally weighted BoostSummaryResultView
 * children. The title comes from the header XML attribute, read in init and applied in
 * onFinishInflate, or from setTitle, and item clicks go to the stored listener.
 */
package com.solrolor.boost.view.summaryresult

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solrolor.R

class BoostSummaryResultLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var onItemClickListener: OnItemClickListener? = null
    private val titleTextView: TextView by lazy { findViewById<TextView>(R.id.title_text_view) }
    private val content: LinearLayout by lazy { findViewById<LinearLayout>(R.id.view_content) }
    /**
     * Holds the header attribute between init and onFinishInflate; it is null when the attribute
     * is absent, and then the title is left unchanged.
     */
    private var header: String? = null

    interface OnItemClickListener {
        fun onItemClick(item: BoostSummaryItem)
    }

    init {
        View.inflate(context, R.layout.view_boost_summary_result_layout, this)
        // The typed array is recycled in finally, so it is released even if reading the attribute
        // throws.
        context.obtainStyledAttributes(attrs, R.styleable.BoostSummaryResultLayout, defStyleAttr, 0).apply {
            try {
                header = getString(R.styleable.BoostSummaryResultLayout_header)
            } finally {
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        header?.let { setTitle(it) }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setTitle(title: String?) {
        // A null title is ignored, so the previous text stays.
        title?.let { titleTextView.text = it }
    }

    fun setTitle(resId: Int) {
        titleTextView.setText(resId)
    }

    fun setItems(vararg boostSummaryItem: BoostSummaryItem) {
        addChildren(boostSummaryItem.toList())
    }

    private fun addChildren(list: List<BoostSummaryItem>) {
        // Each call replaces all earlier rows: 10 items batch into rows of 4, 4 and 2, and only
        // the first row gets the smaller top margin.
        clearChildrenExceptTitle()
        list.asSequence()
                .batch(MAX_ITEM_IN_ROW)
                .forEachIndexed { index, rowItems ->
                    addRow(rowItems, index == 0)
                }
    }

    private fun addRow(items: List<BoostSummaryItem>, isFirstRow: Boolean = true) {
        val layoutParamsRow = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val topMargin = if (isFirstRow) {
            TOP_MARGIN_FIRST_ROW
        } else {
            TOP_MARGIN
        }
        // Converts the dp margin to pixels and truncates it; at density 2.0 the first row's 11.5dp
        // gives 23px.
        layoutParamsRow.topMargin = getContext().dpToPixel(topMargin).toInt()

        val row = LinearLayout(getContext())
        row.orientation = HORIZONTAL
        row.layoutParams = layoutParamsRow
        // The weightSum stays 4 even for a short row, so each weight-1 child takes a quarter of
        // the width and a row of 2 fills half.
        row.weightSum = MAX_ITEM_IN_ROW.toFloat()

        items.forEach {
            row.addView(createChildView(it))
        }
        content.addView(row)
    }

    private fun createChildView(boostSummaryItem: BoostSummaryItem): BoostSummaryResultView {
        return BoostSummaryResultView(getContext()).apply {
            val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            layoutParams.gravity = Gravity.CENTER
            this.layoutParams = layoutParams

            val label = boostSummaryItem.label
            setName(label)
            // When the label equals INVALID_LABEL, it is still set as text, but the name view is
            // hidden.
            showName(label != INVALID_LABEL)
            setThumb(boostSummaryItem.url)

            // The listener field is read at click time, so a listener set after setItems still
            // receives clicks.
            setOnClickListener {
                onItemClickListener?.onItemClick(boostSummaryItem)
            }

            // A counter equal to INVALID_COUNTER skips setCounter, so the counter view keeps its
            // inflated state.
            if (boostSummaryItem.counter != INVALID_COUNTER) {
                setCounter(boostSummaryItem.counter)
            }
        }
    }

    private fun clearChildrenExceptTitle() {
        content.removeAllViews()
    }

    /**
     * As a member extension, this can only be called where a layout instance is in scope, such as
     * addChildren.
     */
    fun <T> Sequence<T>.batch(n: Int): Sequence<List<T>> {
        return BatchingSequence(this, n)
    }

    private fun Context.dpToPixel(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    data class BoostSummaryItem(
        val id: Int,
        val url: String,
        val label: String,
        val counter: Int
    )

    // Splits the source sequence into consecutive lists of at most batchSize elements
    private class BatchingSequence<T>(
        val source: Sequence<T>,
        val batchSize: Int
    ) : Sequence<List<T>> {

        override fun iterator(): Iterator<List<T>> = object : AbstractIterator<List<T>>() {
            // A non-positive batch size gives an empty iterator, so no batches are produced rather
            // than endless empty lists.
            private val iterate = if (batchSize > 0) {
                source.iterator()
            } else {
                emptyList<T>().iterator()
            }

            override fun computeNext() {
                // Each batch is taken from the same source iterator and consumes up to batchSize
                // more elements, so the last batch may be shorter.
                if (iterate.hasNext()) setNext(iterate.asSequence().take(batchSize).toList())
                else done()
            }
        }
    }

    companion object {
        private const val TOP_MARGIN_FIRST_ROW = 11.5f
        private const val TOP_MARGIN = 16f
        private const val MAX_ITEM_IN_ROW = 4
        val INVALID_COUNTER = -1
        val INVALID_LABEL = "INVALID_LABEL"
    }
}
