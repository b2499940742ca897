/*
 * Encodes a Message with Thrift's JSON protocol and decodes the bytes as UTF-8, giving text that
 * deserializeRawMessage reads back.
 */
package com.solrolor.chat.pubnub.model

import java.nio.charset.Charset
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TJSONProtocol

class Serializer {
    private val serializer: TSerializer by lazy {
        TSerializer(TJSONProtocol.Factory())
    }


    fun serialize(message: Message): String {
        return String(serializer.serialize(message), Charset.forName("UTF-8"))
    }
}
