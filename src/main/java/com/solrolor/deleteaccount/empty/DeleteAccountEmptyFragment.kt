/*
 * Shows a data-bound screen with three controls and forwards each tap to a
 * `DeleteAccountEmptyViewModel`: close goes to `onCancelClick`, the delete text to
 * `onDeleteClick`, and the hide button to `onHideClick`. The view model is a public lateinit
 * field, and `DeleteAccountInjector` is given this fragment in `onAttach` so that the field is set
 * before the click listeners are wired up in `onActivityCreated`.
 */
package com.solrolor.deleteaccount.empty

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.solrolor.R
import com.solrolor.databinding.FragmentDeleteAccountEmptyBinding
import com.solrolor.deleteaccount.di.DeleteAccountInjector

class DeleteAccountEmptyFragment : Fragment() {

    private lateinit var binding: FragmentDeleteAccountEmptyBinding
    lateinit var deleteAccountEmptyViewModel: DeleteAccountEmptyViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // `onAttach` runs before `onCreateView` and `onActivityCreated`, so injecting here comes
        // before any listener can read the lateinit view model.
        DeleteAccountInjector.inject(context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // `attachToRoot` is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_empty, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initUI()
    }

    private fun initUI() {
        binding.close.setOnClickListener {
            deleteAccountEmptyViewModel.onCancelClick()
        }

        binding.deleteTextView.setOnClickListener {
            deleteAccountEmptyViewModel.onDeleteClick()
        }

        binding.hideButton.setOnClickListener {
            deleteAccountEmptyViewModel.onHideClick()
        }
    }

    companion object {
        /**
         * The canonical class name serves as a tag string for this fragment.
         */
        val TAG: String = DeleteAccountEmptyFragment::class.java.canonicalName

        fun newInstance(): DeleteAccountEmptyFragment {
            return DeleteAccountEmptyFragment()
        }
    }
}
