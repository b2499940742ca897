/*
 * Holds one user id string; equality and hashing compare that id.
 */
package com.solrolor.likes.model

data class NavigateToProfileEvent(val userId: String)
