/*
 * Shows a titled vertical list of plain text labels. The binding inflates the layout into this
 * LinearLayout at construction, and onFinishInflate attaches a vertical RecyclerView to a
 * ProfileCommonLabelsAdapter. setCommonList then replaces that adapter's contents, and setTitle
 * sets the header.
 */
package com.solrolor.view.newswipe.profilelabels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.view.newswipe.databinding.LayoutProfileCommonLabelsBinding

class ProfileCommonLabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views to this layout.
     */
    private val binding = LayoutProfileCommonLabelsBinding.inflate(LayoutInflater.from(context), this)

    private var profileCommonLabelAdapter = ProfileCommonLabelsAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs when this view is inflated from XML, and the list gets its layout
        // manager and adapter only on that path.
        orientation = VERTICAL

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = profileCommonLabelAdapter
        }
    }

    fun setCommonList(commonList: List<String>) {
        profileCommonLabelAdapter.setItems(commonList)
    }

    fun setTitle(title: String) {
        binding.tvLabelsTitle.text = title
    }
}
