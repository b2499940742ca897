/*
 * Holds paging details: the next link text and its cursor object.
 */
package com.solrolor.objects.photo;

public class Paging {
    public String next;

    public Cursors cursors;
}
