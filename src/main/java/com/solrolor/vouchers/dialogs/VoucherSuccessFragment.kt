/*
 * Bottom sheet that shows fragment_voucher_sucess. Its close and action buttons both dismiss it.
 * setupView must assign parentView first, because the lazy view lookups depend on it. Both cancel
 * and dismiss notify the listener given to setBottomSheetListener, if one is set.
 */
package com.solrolor.vouchers.dialogs

import android.content.DialogInterface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.solrolor.R
import com.solrolor.fragments.BaseBottomSheetFragment
import com.solrolor.store.OnBottomSheetDismissListener
import com.solrolor.store.StoreFragment
import com.solrolor.views.RippleButton

class VoucherSuccessFragment: BaseBottomSheetFragment() {

    companion object {
        @JvmField
        val TAG = StoreFragment::class.java.canonicalName
    }

    private var bottomSheetDismissListener: OnBottomSheetDismissListener? = null
    private lateinit var parentView: View

    /**
     * The lookups are resolved on first access, which must come after setupView stores the content
     * view.
     */
    private val topTitle by lazy { parentView.findViewById<TextView>(R.id.topTitle) }
    private val actionButton by lazy { parentView.findViewById<RippleButton>(R.id.actionButton) }
    private val closeButton by lazy { parentView.findViewById<ImageButton>(R.id.closeButton) }

    override fun getLayoutResourceId(): Int = R.layout.fragment_voucher_sucess

    override fun setupView(contentView: View) {
        parentView = contentView

        closeButton.setOnClickListener {
            dismiss() }

        actionButton.setOnClickListener {
            dismiss()
        }
    }


    fun setBottomSheetListener(callback: OnBottomSheetDismissListener) {
        bottomSheetDismissListener = callback
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // With no listener set, the notification is skipped.
        bottomSheetDismissListener?.onBottomSheetDismissed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Button presses call dismiss, so they also notify the listener through here.
        bottomSheetDismissListener?.onBottomSheetDismissed()
    }

}
