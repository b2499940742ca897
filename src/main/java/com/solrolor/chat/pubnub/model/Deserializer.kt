/*
 * Turns a JSON element into a Thrift Message using the JSON protocol, the reverse of Serializer. A
 * string primitive is decoded from its content and an object from its JSON text; arrays and JSON
 * null give null. Malformed text makes Thrift throw.
 */
package com.solrolor.chat.pubnub.model

import com.google.gson.JsonElement
import org.apache.thrift.TDeserializer
import org.apache.thrift.protocol.TJSONProtocol

class Deserializer {
    private val deserializer: TDeserializer by lazy {
        TDeserializer(TJSONProtocol.Factory())
    }

    fun deserialize(jsonElement: JsonElement): Message? {
        val rawMessage = when {
            jsonElement.isJsonPrimitive -> jsonElement.asString
            jsonElement.isJsonObject -> jsonElement.toString()
            else -> null
        }
        return rawMessage?.let {
            deserializeRawMessage(it)
        }
    }

    fun deserializeRawMessage(rawMessage: String): Message {
        val message = Message()
        deserializer.deserialize(message, rawMessage, "UTF-8")
        return message
    }
}
