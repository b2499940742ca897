/*
 * Shows a titled set of icon labels that wrap across lines. Both constructors inflate the layout
 * and stack its children vertically. onFinishInflate attaches a flow layout manager and a
 * ProfileLabelsAdapter to the list, and setLabels and setTitle push data into them.
 */
package com.solrolor.view.newswipe.profilelabels

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.profileinfolabel.ProfileInfo
import com.solrolor.view.newswipe.R
import com.solrolor.views.MyTextView
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

class ProfileLabelsLayout : LinearLayout {

    /**
     * Lazy lookups rely on the constructors having inflated the layout first.
     */
    private val tvTitle: MyTextView by lazy {
        findViewById(R.id.tv_labels_title)
    }

    private val recyclerView: RecyclerView by lazy {
        findViewById(R.id.recyclerView)
    }

    private val profileAdapter = ProfileLabelsAdapter()

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_profile_labels, this)
        orientation = VERTICAL

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_profile_labels, this)
        orientation = VERTICAL
    }

    /**
     * Runs after XML inflation, and the list gets its manager and adapter only on that path.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView.apply {
            layoutManager = object : FlowLayoutManager() {}.apply {
                // Auto-measure lets the RecyclerView take its size from the laid-out labels, so it
                // can wrap its content.
                setAutoMeasureEnabled(true)
            }
            adapter = profileAdapter
        }
    }

    fun setLabels(labels: List<Pair<ProfileInfo.Type, String>>) {
        profileAdapter.setItems(labels)
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }
}
