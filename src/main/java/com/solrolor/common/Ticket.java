/*
 * Wrapper that nests one ZendeskTicket under a field named ticket, giving the body that
 * createTicket posts.
 */
package com.solrolor.common;

public class Ticket {
    ZendeskTicket ticket;
}
