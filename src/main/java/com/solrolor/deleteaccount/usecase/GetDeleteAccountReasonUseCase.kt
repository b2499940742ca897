/*
 * Loads delete-account reasons from the repository and maps them to DeleteAccountReason lists,
 * either all categories or the types within one category, wrapped in Result.
 */
package com.solrolor.deleteaccount.usecase

import com.solrolor.deleteaccount.DeleteAccountReasonRepository
import com.solrolor.deleteaccount.Reason
import com.solrolor.deleteaccount.list.DeleteAccountReason
import com.solrolor.deleteaccount.list.DeleteAccountReasonMapper

import io.reactivex.Single

class GetDeleteAccountReasonUseCase(
    private val deleteAccountReasonMapper: DeleteAccountReasonMapper,
    private val deleteAccountReasonRepository: DeleteAccountReasonRepository
) {

    /**
     * getCategories takes priority. Otherwise category must be set; a null category, as in the
     * default Param, throws NullPointerException from execute itself rather than through the
     * Single.
     */
    fun execute(params: Param): Single<Result> {
        return if (params.getCategories) getCategories()
        else getTypesForCategory(params.category!!)
    }

    private fun getCategories(): Single<Result> {
        // The repository is queried when this Single is built, not on subscribe, and only the
        // mapping waits for a subscriber.
        return Single.just(deleteAccountReasonRepository.reasonCategories())
            .map { deleteAccountReasonMapper.mapCategories(it) }
            .map { Result(it) }
    }

    private fun getTypesForCategory(category: Reason.Category): Single<Result> {
        return Single.just(deleteAccountReasonRepository.reasonForCategory(category))
            .map { deleteAccountReasonMapper.mapTypes(category, it) }
            .map { Result(it) }
    }

    /**
     * Holds the reasons the mapper returns.
     */
    data class Result(val reasons: List<DeleteAccountReason>)
    data class Param(val getCategories: Boolean = false, val category: Reason.Category? = null)
}
