/*
 * Works like the custom_type_data extension but for a custom_type element in its own namespace:
 * one string is escaped into the element body on write, and the Provider reads it back from the
 * first text event.
 */
package com.solrolor.chat.xmpp.custom

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.XmlStringBuilder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class CustomTypeExtension(val customType: String) : ExtensionElement {

    /**
     * {@inheritDoc}
     */
    override fun getNamespace(): String = NAMESPACE

    /**
     * {@inheritDoc}
     */
    override fun getElementName(): String = ELEMENT

    /**
     * {@inheritDoc}
     */
    override fun toXML(enclosingNamespace: String): CharSequence {
        // Escaping means a value such as "x&y" is sent as "x&amp;y", and the pull parser decodes
        // it back to "x&y" when reading.
        return XmlStringBuilder(this).rightAngleBracket().escape(customType)
                .closeElement(this)
                .toString()
    }

    companion object {
        const val NAMESPACE = "com:solrolor:custom_type"
        const val ELEMENT = "custom_type"
    }

    class Provider : ExtensionElementProvider<CustomTypeExtension>() {
        @Throws(IOException::class, XmlPullParserException::class)
        override fun parse(parser: XmlPullParser?, initialDepth: Int): CustomTypeExtension {
            // A null parser or any next event other than text yields an instance holding an empty
            // string.
            return if (parser?.next() == XmlPullParser.TEXT) {
                // here we need to return an instance of our extension with properly loaded data
                CustomTypeExtension(parser.text)
            } else CustomTypeExtension("")
        }
    }
}
