/*
 * Shows either a list of account-deletion reasons or a free-text input, and is driven by the
 * `viewState` LiveData of `DeleteAccountListViewModel`. User actions flow one way into the view
 * model: reason selection and text from the adapter, keystrokes from the edit text, and the close,
 * cancel and CTA buttons. Each emitted `ViewState` is applied in full by `renderViewState`, which
 * sets the list, texts, visibilities and CTA state. `initUI` runs before `initViewModel`, so the
 * adapter and listeners exist before the first state is rendered. The view model field is expected
 * to be set through `DeleteAccountInjector` in `onAttach`.
 */
package com.solrolor.deleteaccount.list

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.solrolor.R
import com.solrolor.databinding.FragmentDeleteAccountListBinding
import com.solrolor.deleteaccount.di.DeleteAccountInjector

class DeleteAccountListFragment : Fragment() {

    private lateinit var binding: FragmentDeleteAccountListBinding
    lateinit var deleteAccountListViewModel: DeleteAccountListViewModel

    /**
     * One adapter exists per fragment instance, and `renderViewState` replaces its items on every
     * state.
     */
    private val adapter = DeleteAccountReasonAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DeleteAccountInjector.inject(context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_list, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initUI()
        initViewModel()
    }

    private fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnDeleteAccountReasonSelectedListener(object : DeleteAccountReasonAdapter.OnDeleteAccountReasonSelectedListener {
            override fun onReasonSelected(deleteAccountReason: DeleteAccountReason) {
                deleteAccountListViewModel.onReasonSelected(deleteAccountReason)
            }
        })

        // Text from the adapter's other-reason input and from `otherReasonEditText` both go to the
        // same `onInputChanged`, so the view model gets text from either source.
        adapter.setOnDeleteAccountOtherReasonInputListener(object : DeleteAccountReasonAdapter.OnDeleteAccountOtherReasonInputListener {
            override fun onTextChanged(text: String) {
                deleteAccountListViewModel.onInputChanged(text)
            }
        })

        binding.close.setOnClickListener {
            deleteAccountListViewModel.onBackClick()
        }

        binding.cancelTextView.setOnClickListener {
            deleteAccountListViewModel.onCancelClick()
        }

        binding.ctaButton.setOnClickListener {
            deleteAccountListViewModel.onCTAClick()
        }

        // A tap anywhere in the input container focuses the edit text and asks for the soft
        // keyboard.
        binding.userInputContainer.setOnClickListener {
            focusEditText()
        }

        binding.otherReasonEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends the whole current text, not just the changed part, and a null
                // sequence is skipped.
                s?.let { deleteAccountListViewModel.onInputChanged(it.toString()) }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun initViewModel() {
        // The fragment itself is the lifecycle owner, and null states are ignored.
        deleteAccountListViewModel.viewState.observe(this, Observer {
            it?.let { viewState -> renderViewState(viewState) }
        })
    }

    private fun renderViewState(viewState: DeleteAccountListViewModel.ViewState) {
        adapter.setItems(viewState.list)

        // The title is assigned only when it differs, so an identical state leaves the view's text
        // untouched.
        if (binding.titleTextView.text != viewState.title) {
            binding.titleTextView.text = viewState.title
        }

        binding.messageTextView.let {
            val text = viewState.message
            if (it.text != text) {
                it.text = text
            }
            // An empty message hides the view entirely rather than leaving a blank line.
            it.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }

        binding.primaryTextView.let {
            it.visibility = if (viewState.primaryText.isEmpty()) View.GONE else View.VISIBLE

            if (it.text != viewState.primaryText) {
                it.text = viewState.primaryText
            }
        }

        binding.secondaryTextView.let {
            it.visibility = if (viewState.secondaryText.isEmpty()) View.GONE else View.VISIBLE

            if (it.text != viewState.secondaryText) {
                it.text = viewState.secondaryText
            }
        }

        // The spacer shows only when a primary text exists and the secondary text does not, for
        // example primary "A" with secondary "" makes it visible, while both empty or both set
        // make it gone.
        binding.secondaryEmptyView.visibility = if (viewState.primaryText.isNotEmpty() && viewState.secondaryText.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Cancel visibility and CTA enablement come from the `ViewState` helpers, not from fields
        // read here.
        binding.cancelTextView.visibility = if (viewState.isCancelVisible()) View.VISIBLE else View.GONE

        binding.ctaButton.let {
            it.isEnabled = viewState.isCTAEnabled()

            if (it.text != viewState.ctaText) {
                it.setText(viewState.ctaText)
            }
        }

        // `showUserInput` swaps the reason list for the input container, so exactly one of the two
        // is visible.
        binding.recyclerView.visibility = if (viewState.showUserInput) View.GONE else View.VISIBLE
        binding.userInputContainer.visibility = if (viewState.showUserInput) View.VISIBLE else View.GONE
    }

    private fun focusEditText() {
        binding.otherReasonEditText.requestFocus()
        // `context!!` throws if the fragment is detached, and this is reached only from a click on
        // the attached view.
        val inputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // `SHOW_IMPLICIT` marks the request as implicit rather than forced.
        inputMethodManager.showSoftInput(binding.otherReasonEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        val TAG: String = DeleteAccountListFragment::class.java.canonicalName

        fun newInstance(): DeleteAccountListFragment {
            return DeleteAccountListFragment()
        }
    }
}
