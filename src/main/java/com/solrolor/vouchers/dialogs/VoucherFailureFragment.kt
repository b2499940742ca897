/*
 * Bottom sheet that shows fragment_voucher_failure with its title painted in a three-colour
 * gradient. Both buttons close it. setupView must store the content view before anything else,
 * because the lazy view lookups read parentView. Cancelling or dismissing the sheet notifies the
 * optional listener given to setBottomSheetListener.
 */
package com.solrolor.vouchers.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.solrolor.R
import com.solrolor.fragments.BaseBottomSheetFragment
import com.solrolor.store.OnBottomSheetDismissListener
import com.solrolor.store.StoreFragment
import com.solrolor.views.RippleButton

class VoucherFailureFragment: BaseBottomSheetFragment() {

    companion object {
        @JvmField
        val TAG = StoreFragment::class.java.canonicalName
    }

    private var bottomSheetDismissListener: OnBottomSheetDismissListener? = null
    private lateinit var parentView: View

    /**
     * The lookup happens on first access and is then cached, so it must not run before setupView
     * assigns parentView.
     */
    private val topTitle by lazy { parentView.findViewById<TextView>(R.id.topTitle) }
    private val actionButton by lazy { parentView.findViewById<RippleButton>(R.id.actionButton) }
    private val closeButton by lazy { parentView.findViewById<ImageButton>(R.id.closeButton) }

    override fun getLayoutResourceId(): Int = R.layout.fragment_voucher_failure

    override fun setupView(contentView: View) {
        parentView = contentView
        applyGradient()

        closeButton.setOnClickListener {
            dismiss() }

        actionButton.setOnClickListener {
            dismiss()
        }
    }

    private fun applyGradient() {
        // The solid colour matches the gradient's first colour.
        topTitle.setTextColor(Color.parseColor("#FFC163"))
        val paint = topTitle.paint
        // The gradient width comes from the fixed string "Oops!" and not from the title's current
        // text. Past that width, CLAMP extends the last colour.
        val width = paint.measureText("Oops!")
        // The gradient runs diagonally from (0,0) to (width, textSize). Passing null positions
        // spaces the three colours evenly.
        val gradient =
            LinearGradient(
                0f,
                0f,
                width,
                topTitle.textSize,
                intArrayOf(
                    Color.parseColor("#FFC163"),
                    Color.parseColor("#FF5252"),
                    Color.parseColor("#FF4AB7")
                ), null, Shader.TileMode.CLAMP
            )
        topTitle.paint.shader = gradient
    }

    fun setBottomSheetListener(callback: OnBottomSheetDismissListener) {
        bottomSheetDismissListener = callback
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The listener is optional, and with none set the call is skipped.
        bottomSheetDismissListener?.onBottomSheetDismissed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal by a button or in code also reaches the listener, not only a cancel.
        bottomSheetDismissListener?.onBottomSheetDismissed()
    }

}
