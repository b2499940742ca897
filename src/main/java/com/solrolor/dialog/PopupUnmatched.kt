/*
 * Shows a bottom-sheet prompt to confirm unmatching a user. getInstance puts the name, id and
 * point count into the fragment arguments and keeps the two listeners in constructor fields.
 * setupView reads the name and points back to fill the title and subtitle. It wires the unmatch
 * button to the positive listener and the cancel button to dismiss, and every dismissal is
 * forwarded to the cancel listener.
 */
package com.solrolor.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.solrolor.R
import com.solrolor.fragments.BaseBottomSheetFragment
import com.solrolor.views.MyTextView
import com.solrolor.views.RippleButton

class PopupUnmatched private constructor(private val onPositiveButtonClickListener: DialogInterface.OnClickListener?,
        private val onDismissListener: DialogInterface.OnCancelListener?) : BaseBottomSheetFragment() {

    /**
     * Instances built with this constructor have both listeners null, so the unmatch button and
     * any dismissal forward to nothing.
     */
    constructor() : this(null, null)

    override fun getLayoutResourceId(): Int = R.layout.popup_unmatched

    override fun setupView(contentView: View) {
        arguments?.run {
            // If the name is missing from the arguments, no text is set and neither button gets a
            // click handler.
            getString(KEY_USER_NAME)?.let { userName ->
                arguments?.run {
                    // Bundle.getInt returns 0 when the key is absent, so the subtitle then shows 0
                    // points.
                    val pointUnmatch = getInt(KEY_POINT)

                    contentView.findViewById<MyTextView>(R.id.tv_title)?.text = getString(R.string.unmatch_dialog_title, userName)
                    contentView.findViewById<MyTextView>(R.id.tv_subtitle)?.text = getString(R.string.unmatch_dialog_secondary, pointUnmatch)

                    contentView.findViewById<RippleButton?>(R.id.btn_unmatch)?.setOnClickListener {
                        // Passes 0 as the button index and does not dismiss the sheet, so closing
                        // it is left to the listener.
                        onPositiveButtonClickListener?.onClick(dialog, 0)
                    }
                    contentView.findViewById<RippleButton?>(R.id.btn_cancel)?.setOnClickListener {
                        dismiss()
                    }
                    // Makes the dialog window span the full width while its height follows the
                    // content.
                    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the base dismissal, so it sees the dialog before
        // super.onDismiss completes.
        onDismissListener?.onCancel(dialog)
        super.onDismiss(dialog)
    }

    companion object {
        private const val KEY_USER_NAME = "KEY_USER_NAME"
        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_POINT = "KEY_POINT"

        @JvmStatic
        fun getInstance(userName: String, userId: String, point: Int, onPositiveButtonClickListener: DialogInterface.OnClickListener?,
                onDismissListener: DialogInterface.OnCancelListener?) = PopupUnmatched(onPositiveButtonClickListener, onDismissListener).apply {
            arguments = Bundle().apply {
                putString(KEY_USER_NAME, userName)
                putString(KEY_USER_ID, userId)
                putInt(KEY_POINT, point)
            }
        }
    }
}
