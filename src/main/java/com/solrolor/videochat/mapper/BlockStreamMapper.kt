package com.solrolor.videochat.mapper

import com.solrolor.chat.pubnub.model.Message
import com.solrolor.videochat.model.VideoChat

/**
 * Mapper to convert message to a VideoChat.BackendItem.Block
 */
class BlockStreamMapper {

    /**
     * Only id, source and target user are kept; the payload is not read.
     */
    fun map(message: Message) = VideoChat.BackendItem.Block(message.id, message.sourceUser, message.targetUser)

}
