/*
 * A predicate that keeps only gift-send results of the Success subtype and rejects every other
 * subtype.
 */
package com.solrolor.chat.viewmodel

import com.solrolor.chat.usecase.SendGiftUseCase

internal object SuccessfulGiftResultFilter : (SendGiftUseCase.Result) -> Boolean {
    override fun invoke(result: SendGiftUseCase.Result): Boolean = (result is SendGiftUseCase.Result.Success)
}
