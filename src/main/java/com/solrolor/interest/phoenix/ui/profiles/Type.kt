/*
 * Lists the adapter's view types. from throws NoSuchElementException for an unknown value.
 */
package com.solrolor.interest.phoenix.ui.profiles

enum class Type(val value: Int) {
    ITEM(0);

    companion object {
        fun from(value: Int): Type = values().first { it.value == value }
    }
}
