package com.solrolor.deleteaccount.usecase

import com.solrolor.deleteaccount.DeleteAccountReasonRepository
import com.solrolor.deleteaccount.Reason
import com.solrolor.deleteaccount.list.DeleteAccountReasonMapper

import io.reactivex.Single

class GetDeleteAccountReasonUseCase(
    private val deleteAccountReasonMapper: DeleteAccountReasonMapper,
    private val deleteAccountReasonRepository: DeleteAccountReasonRepository
) {

    /**
     * getCategories wins over category. When getCategories is false, category must be set, or the
     * !! throws a NullPointerException.
     */
    fun execute(params: Param): Single<Result> {
        return if (params.getCategories) getCategories()
        else getTypesForCategory(params.category!!)
    }

    private fun getCategories(): Single<Result> {
        // Single.just evaluates the repository call at execute() time, not on subscribe.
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
     * Holds whatever the mapper returns, so its element type is not fixed.
     */
    data class Result(val reasons: List<Any>)
    data class Param(val getCategories: Boolean = false, val category: Reason.Category? = null)
}
