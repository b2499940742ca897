/*
 * One-shot chat screen actions: play a gift animation, share a conversation file, hide the
 * keyboard, clear the input.
 */
package com.solrolor.chat.ui

import android.graphics.Bitmap
import java.io.File

sealed class ChatUiEvent {
    data class PlayGiftAnimation(val bitmap: Bitmap) : ChatUiEvent()
    data class ShareConversation(val file: File) : ChatUiEvent()
    object HideKeyboard : ChatUiEvent()
    object ClearInputText : ChatUiEvent()
}
