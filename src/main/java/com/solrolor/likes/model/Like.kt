/*
 * Holds one liked profile's id, name, avatar and fact as plain values.
 */
package com.solrolor.likes.model

data class Like(
    val id: String,
    val name: String,
    val avatar: String,
    val fact: String
)
