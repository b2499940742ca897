/*
 * One row of the reasons list: its reason, label, selection, editability and typed text.
 */
package com.solrolor.deleteaccount.list

import com.solrolor.deleteaccount.Reason

data class DeleteAccountReason(
    val reason: Reason,
    val text: String,
    val selected: Boolean = false,
    val isEditable: Boolean = false,
    val userInput: String = ""
)
