/*
 * Ticket payload fields, with the nested Comment holding the body text, which builders in this
 * package fill in directly.
 */
package com.solrolor.common;

public class ZendeskTicket {
    protected Comment comment;
    protected String requester;
    protected String subject;
    protected String submitter_id;

    protected static class Comment {
        String body;
    }
}
