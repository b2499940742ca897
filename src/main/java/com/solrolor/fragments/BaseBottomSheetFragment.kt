/*
 * Gives bottom-sheet dialog fragments a shared frame. The dialog gets a base layout holding a
 * handle icon and a container; the subclass's layout from getLayoutResourceId is inflated into
 * that container and passed to setupView, and the sheet is forced open on start. A callback on the
 * sheet's behavior swaps the handle icon by drag direction and dismisses the fragment once the
 * sheet is hidden.
 */
package com.solrolor.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrolor.R

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Last slide offset seen, used to tell whether the sheet is moving up or down.
     */
    private var slidingPosition: Float = 0.toFloat()
    private lateinit var parentView: View
    private lateinit var contentView: View

    abstract fun getLayoutResourceId(): Int

    private val slidingIcon by lazy { parentView.findViewById<ImageView>(R.id.icon) }

    private val container by lazy { parentView.findViewById<LinearLayout>(R.id.container) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        parentView = View.inflate(context, R.layout.fragment_base_bottom_sheet, null)
        dialog.setContentView(parentView)
        (parentView.parent as View?)?.setBackgroundColor(ContextCompat.getColor(dialog.context, android.R.color.transparent))
        mBehavior = BottomSheetBehavior.from(parentView.parent as View)


        contentView = inflater.inflate(getLayoutResourceId(), container)
        setupView(contentView)

        slidingIcon.setImageResource(R.drawable.ic_rectangle)
        mBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> slidingIcon.setImageResource(R.drawable.ic_rectangle)
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // For example, a stored 0.2 and a new offset of 0.5 give a positive difference and
                // the up icon; an unchanged offset falls through to the down icon.
                if (slideOffset - slidingPosition > 0) {
                    slidingIcon.setImageResource(R.drawable.up)
                    slidingPosition = slideOffset
                } else {
                    slidingIcon.setImageResource(R.drawable.down)
                    slidingPosition = slideOffset
                }
            }
        })
        return dialog
    }

    abstract fun setupView(contentView: View)

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
