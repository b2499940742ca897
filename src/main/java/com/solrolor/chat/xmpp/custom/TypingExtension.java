/*
 * Represents a typing indicator carried inside a stanza. toXML writes the typing flag as a "state"
 * attribute, and the nested Provider, registered by XmppConnectionManager for the same element and
 * namespace, rebuilds the object from a parsed element. Writer and parser must agree on element
 * name, namespace and attribute name.
 */
package com.solrolor.chat.xmpp.custom;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Chat-state element serialized as <typing xmlns="com:solrolor:typing" state="true|false"/>. It
 * defaults to not typing.
 */
public class TypingExtension implements ExtensionElement {
    /**
     * This is a boxed Boolean. It must stay non-null, because toXML unboxes it and a null value
     * throws NullPointerException.
     */
    Boolean typing = false;

    @Override
    public String getElementName() {
        return "typing";
    }

    @Override
    public String getNamespace() {
        return "com:solrolor:typing";
    }

    @Override
    public CharSequence toXML(String enclosingNamespace) {
        // Passing this lets the builder open the element using getElementName and getNamespace.
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.attribute("state", typing ? "true" : "false");
        xml.closeEmptyElement();
        return xml.toString();
    }

    public void setTyping(Boolean type) {
        this.typing = type;
    }

    public Boolean getTyping() {
        return this.typing;
    }

    public static class Provider extends EmbeddedExtensionProvider {

        @Override
        protected TypingExtension createReturnExtension(String currentElement,
                                                        String currentNamespace, Map attributeMap,
                                                        List content) {
            final TypingExtension typingExtension = new TypingExtension();
            // Any value other than a case-insensitive "true" gives false, so "TRUE" gives true and
            // "yes" gives false. If the state attribute is missing, the cast yields null and
            // equalsIgnoreCase throws.
            typingExtension.setTyping(((String) attributeMap.get("state")).equalsIgnoreCase("true"));
            return typingExtension;
        }
    }
}
