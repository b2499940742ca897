/*
 * Passes the bitmap from a gift lookup result straight to the view model's gift animation.
 */
package com.solrolor.chat.viewmodel

import com.solrolor.chat.usecase.GetBitmapFromGiftUseCase

internal class GiftBitmapResultHandler(private val viewModel: ChatViewModel) : (GetBitmapFromGiftUseCase.Result) -> Unit {
    override fun invoke(result: GetBitmapFromGiftUseCase.Result) {
        viewModel.showGiftAnimation(result.bitmap)
    }
}
