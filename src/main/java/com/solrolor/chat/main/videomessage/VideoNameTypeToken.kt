/*
 * Captures the Map<String, String> type so Gson keeps its generic arguments when deserializing.
 */
package com.solrolor.chat.main.videomessage

import com.google.gson.reflect.TypeToken

internal class VideoNameTypeToken : TypeToken<Map<String, String>>()
