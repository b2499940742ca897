/*
 * Carries UTM campaign attribution values as five public mutable strings.
 */
package com.solrolor.objects;

public class UtmData {
    public String campaign;
    public String source;
    public String medium;
    public String term;
    public String content;
}
