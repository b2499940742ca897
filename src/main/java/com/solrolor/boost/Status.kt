/*
 * Names five boost states, each tagged with an integer from 0 through 4.
 */
package com.solrolor.boost

enum class Status(private val value: Int) {
    INTRODUCTION(0),
    QUEUE(1),
    ACTIVE(2),
    SUMMARY(3),
    LOADING(4);

    companion object
}
