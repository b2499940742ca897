/*
 * An empty marker class; its type alone is the message.
 */
package com.solrolor.bus;

public class QuestionnaireCompletedEvent {
}
