/*
 * Carries one paging cursor value, the after string, for Paging.
 */
package com.solrolor.objects.photo;

public class Cursors {
    public String after;
}
