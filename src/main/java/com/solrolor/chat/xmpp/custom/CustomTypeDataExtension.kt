/*
 * Defines a Smack stanza extension that carries one text payload inside a custom_type_data element
 * in its own namespace. toXML writes the escaped payload as the element body, and the nested
 * Provider turns incoming XML back into an instance by reading the text event that follows the
 * start tag.
 */
package com.solrolor.chat.xmpp.custom

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.XmlStringBuilder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class CustomTypeDataExtension(val customTypeData: String) : ExtensionElement {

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
        // The payload is escaped, so markup characters cannot break the stanza. Example: "a<b" is
        // written as "a&lt;b".
        return XmlStringBuilder(this).rightAngleBracket().escape(customTypeData)
                .closeElement(this)
                .toString()
    }

    companion object {
        const val NAMESPACE = "com:solrolor:custom_type_data"
        const val ELEMENT = "custom_type_data"
    }

    class Provider : ExtensionElementProvider<CustomTypeDataExtension>() {
        @Throws(IOException::class, XmlPullParserException::class)
        override fun parse(parser: XmlPullParser?, initialDepth: Int): CustomTypeDataExtension {
            // If the parser is null, or the next event is not text (for instance with an empty
            // element), the comparison fails and an extension holding an empty string is returned
            // instead of an error.
            return if (parser?.next() == XmlPullParser.TEXT) {
                CustomTypeDataExtension(parser.text)
            } else CustomTypeDataExtension("")
        }
    }
}
