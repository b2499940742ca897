/*
 * Captures Map<String, String> as a runtime type for Gson deserialization.
 */
package com.solrolor.chat.main

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, String>>()
