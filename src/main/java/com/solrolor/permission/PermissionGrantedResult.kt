/*
 * Pairs a permission name with whether it was granted.
 */
package com.solrolor.permission

data class PermissionGrantedResult(val name: String, val granted: Boolean)
