/*
 * Shows a bottom sheet with an optional title and confirm and cancel buttons, and reports which
 * button was tapped together with a request code. newInstance stores string resource ids and the
 * code in the arguments, and lazy properties read them back on first use, with 0 meaning no text.
 * onAttach picks the listener: the target fragment when the sheet is opened through show,
 * otherwise the host context. Each button calls the listener and then dismisses the sheet.
 */
package com.solrolor.views.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrolor.view.R

class SimpleBottomSheetDialog : BottomSheetDialogFragment() {

    private var listener: OnBottomSheetClickListener? = null
    /**
     * These argument keys are shared by newInstance and the lazy readers below. If one side is
     * renamed alone, the reader silently falls back to its default.
     */
    private object EXTRA {
        val FROM_FRAGMENT = "fromFragment"
        val TITLE_RES_ID = "title_res_id"
        val POSITIVE_RES_ID = "positive_res_id"
        val NEGATIVE_RES_ID = "negative_res_id"
        val REQUEST_ACTION = "request_action"
    }
    companion object {
        private val TAG = SimpleBottomSheetDialog::class.java.canonicalName
        fun newInstance(
            fromFragment: Boolean,
            titleResId: Int,
            positiveResId: Int,
            negativeResId: Int,
            requestAction: Int
        ): SimpleBottomSheetDialog {
            val fragment = SimpleBottomSheetDialog()
            val args = Bundle()
            args.putBoolean(EXTRA.FROM_FRAGMENT, fromFragment)
            args.putInt(EXTRA.TITLE_RES_ID, titleResId)
            args.putInt(EXTRA.POSITIVE_RES_ID, positiveResId)
            args.putInt(EXTRA.NEGATIVE_RES_ID, negativeResId)
            args.putInt(EXTRA.REQUEST_ACTION, requestAction)
            fragment.arguments = args
            return fragment
        }

        /**
         * Typical usage of the custom bottom sheet fragment.
         *
         * @param hostFragment The fragment starting this bottom sheet dialog; it receives the click callbacks.
         */
        @JvmStatic
        fun show(
            hostFragment: Fragment,
            fragmentManager: FragmentManager,
            titleResId: Int,
            positiveResId: Int,
            negativeResId: Int,
            requestAction: Int
        ) {
            val fragment =
                newInstance(true, titleResId, positiveResId, negativeResId, requestAction)
            // This target is what onAttach casts to the listener, because show always passes
            // fromFragment as true.
            fragment.setTargetFragment(hostFragment, requestAction)
            fragment.show(fragmentManager, TAG)
        }
    }

    interface OnBottomSheetClickListener {
        fun onConfirm(requestAction: Int)
        fun onCancel(requestAction: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts are unchecked. A context or target fragment that does not implement the
        // interface throws at attach, and so does a null target, because the cast is to a non-null
        // type.
        if (!fromFragment) {
            listener = context as OnBottomSheetClickListener
        } else {
            listener = targetFragment as OnBottomSheetClickListener
        }
    }

    override fun onDetach() {
        // The listener is cleared so that taps after detach are dropped by the safe calls below.
        listener = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.layout_bottom_sheet_simple, container, false)

        v.findViewById<TextView>(R.id.title_text_view).apply {
            // A title id of 0 yields an empty title, which hides the view instead of leaving a
            // blank row.
            if (!title.isEmpty()) {
                text = title
            } else {
                visibility = View.GONE
            }
        }

        v.findViewById<TextView>(R.id.confirm_text_view).apply {
            text = positiveText

            setOnClickListener {
                listener?.onConfirm(requestAction)
                dismiss()
            }
        }

        v.findViewById<TextView>(R.id.cancel_text_view).apply {
            text = negativeText

            setOnClickListener {
                listener?.onCancel(requestAction)
                dismiss()
            }
        }
        return v
    }

    private val fromFragment: Boolean by lazy {
        arguments?.getBoolean(EXTRA.FROM_FRAGMENT, false) ?: false
    }

    private val title: String by lazy {
        val res = arguments?.getInt(EXTRA.TITLE_RES_ID, 0) ?: 0
        // The first read happens in onCreateView, while the fragment is attached, so context is
        // set. An id of 0 returns early without using context.
        if (res == 0) "" else context!!.getString(res)
    }

    private val positiveText: String by lazy {
        val res = arguments?.getInt(EXTRA.POSITIVE_RES_ID, 0) ?: 0
        if (res == 0) "" else context!!.getString(res)
    }

    private val negativeText: String by lazy {
        val res = arguments?.getInt(EXTRA.NEGATIVE_RES_ID, 0) ?: 0
        if (res == 0) "" else context!!.getString(res)
    }

    /**
     * A missing value defaults to 0, so a caller's own code of 0 cannot be told apart from absent
     * arguments.
     */
    private val requestAction: Int by lazy {
        arguments?.getInt(EXTRA.REQUEST_ACTION, 0) ?: 0
    }
}
