/*
 * Logs every gift-send result at error level through Timber, including a null result.
 */
package com.solrolor.chat.viewmodel

import com.solrolor.chat.usecase.SendGiftUseCase

import timber.log.Timber

internal object SendGiftResultLogger : (SendGiftUseCase.Result?) -> Unit {
    override fun invoke(result: SendGiftUseCase.Result?) {
        Timber.e("gei, sendGift: %s", result)
    }
}
