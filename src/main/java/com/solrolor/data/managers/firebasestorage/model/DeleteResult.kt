/*
 * Outcome of a storage delete: a success object, or an error wrapping its exception.
 */
package com.solrolor.data.managers.firebasestorage.model

sealed class DeleteResult {
    object Result : DeleteResult()
    data class Error(private val exception: Exception) : DeleteResult()
}
