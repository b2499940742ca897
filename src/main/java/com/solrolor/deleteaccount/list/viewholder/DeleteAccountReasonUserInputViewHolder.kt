/*
 * Row for a delete-account reason that the user completes with free text. The radio button's check
 * listener drives the row. Checking it swaps the hint for the edit field, reports the row position
 * through OnClickListener and opens the keyboard. Unchecking it clears the text and reports an
 * empty string. Each edit is forwarded through OnTextInputListener, and bindReason copies model
 * state into the views only where it differs.
 */
package com.solrolor.deleteaccount.list.viewholder

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.solrolor.R
import com.solrolor.databinding.ItemDeleteAccountReasonUserInputBinding
import com.solrolor.deleteaccount.list.DeleteAccountReason
import timber.log.Timber

class DeleteAccountReasonUserInputViewHolder(
    private val binding: ItemDeleteAccountReasonUserInputBinding,
    private val onClickListener: OnClickListener,
    private val onTextInputListener: OnTextInputListener
) : BaseDeleteAccountViewHolder(binding.root) {

    init {
        // Runs only when the checked state actually changes, whether by touch, by the row click
        // below or by bindReason.
        binding.toggleRadioButton.setOnCheckedChangeListener { _, isChecked ->
            binding.hintTextView.visibility = if (isChecked) View.GONE else View.VISIBLE
            binding.editText.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                Timber.e("gei, toggle isChecked")
                onClickListener.onClick(adapterPosition)
                focusEditText()
            } else {
                Timber.e("gei, toggle NOT isChecked")
                // Clearing the field also fires the text watcher, so the listener receives the
                // empty string from there as well as from the next line.
                binding.editText.setText("")
                onTextInputListener.onTextInput("")
            }
        }

        itemView.setOnClickListener {
            Timber.e("gei, toggle, user input click")
            // Routes row taps through the radio button; if it is already checked, nothing changes
            // and no listener runs.
            binding.toggleRadioButton.isChecked = true
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reports the whole current text on every change, including changes made by
                // setText.
                s?.let { onTextInputListener.onTextInput(it.toString()) }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun focusEditText() {
        // SHOW_IMPLICIT marks this as an implicit request, so the system may decide not to show
        // the keyboard.
        binding.editText.requestFocus()
        val imm =
            itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun bindReason(deleteAccountReason: DeleteAccountReason) {
        binding.apply {
            hintTextView.text = deleteAccountReason.text
            // Only differing text is rewritten, because setText resets the cursor and fires the
            // watcher, which would send the model's own value back to the listener.
            if (editText.text.toString() != deleteAccountReason.userInput) {
                editText.setText(deleteAccountReason.userInput)
            }
            if (deleteAccountReason.selected != toggleRadioButton.isChecked) {
                // A change made here runs the check listener above, so binding a newly selected
                // row reports its position and focuses the field.
                toggleRadioButton.isChecked = deleteAccountReason.selected
            }
        }
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    interface OnTextInputListener {
        fun onTextInput(text: String)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClickListener: OnClickListener,
            onTextInputListener: OnTextInputListener
        ): DeleteAccountReasonUserInputViewHolder {
            val binding =
                DataBindingUtil.inflate<ItemDeleteAccountReasonUserInputBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_delete_account_reason_user_input,
                    parent,
                    false
                )
            return DeleteAccountReasonUserInputViewHolder(
                binding,
                onClickListener,
                onTextInputListener
            )
        }
    }
}
