package com.solrolor.videochat.mapper

import com.google.gson.JsonElement
import com.solrolor.chat.pubnub.model.Deserializer
import com.solrolor.videochat.model.VideoChat

/**
 * Mapper to find out what kind of backendItem it was sent by the server, configured already by other mappers, and pass it to their correspondent mapper
 */
class BackendItemMapper(
    private val blockStreamMapper: BlockStreamMapper,
    private val matchMapper: MatchMapper
) {

    private val deserializer by lazy { Deserializer() }

     fun map(jsonElement: JsonElement): VideoChat.BackendItem {
        // asString throws for elements that are not JSON primitives, so this expects the message
        // as a JSON string.
        var message = deserializer.deserializeRawMessage(jsonElement.asString)
        // Block is tested first, so text containing both "block" and "name" maps as a Block.
        return if (isBlockItem(jsonElement)) {
            blockStreamMapper.map(message)
        } else if (isMatchItem(jsonElement)) {
            matchMapper.map(message)
        } else {
            // Text with neither substring throws instead of producing a default item.
            throw IllegalStateException("Pubnub message not impllemented in $this")
        }
    }
    private fun isBlockItem(element: JsonElement) = element.asString.contains("block")
    private fun isMatchItem(element: JsonElement) = element.asString.contains("name")


    /**
     * True unless the text contains video_chat_event_type; false only when neither form of the
     * element can be read.
     */
    fun isBackendItem(jsonElement: JsonElement): Boolean {
        //In the stream, backend items doesn't mean permitted items. Because we can have videoChat events
        return try {
            //Reading the element as a String throws when it is not a JSON primitive
            !jsonElement.asString.contains("video_chat_event_type")
        } catch (e: Exception) {
            try {
                //Fall back to the raw JSON text of the element
                !jsonElement.toString().contains("video_chat_event_type")
            }catch (e: Exception){
                false
            }
        }
    }
}
