/*
 * Represents one photo by its source string, mapped from JSON by field name.
 */
package com.solrolor.objects.photo;

public class Photo {
    public String source;
}
