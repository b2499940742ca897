/*
 * One method receiving a Contact; implementers decide what a click does.
 */
package com.solrolor.connect

import com.solrolor.connect.model.item.Contact

interface OnContactClickListener {
    fun onContactClick(contact: Contact)
}
