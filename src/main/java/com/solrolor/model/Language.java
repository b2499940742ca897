package com.solrolor.model;

/**
 * An app language offered in the language chooser.
 */
public class Language {

    private final String name;
    private final String langLocaleString;
    private final int flagResId;

    public Language(String name, String langLocaleString, int flagResId) {
        this.name = name;
        this.langLocaleString = langLocaleString;
        this.flagResId = flagResId;
    }

    /**
     * The language's name in that language, e.g. "English".
     */
    public String getName() {
        return name;
    }

    /**
     * The locale tag sent to the server, e.g. "zh-TW".
     */
    public String getLangLocaleString() {
        return langLocaleString;
    }
}
