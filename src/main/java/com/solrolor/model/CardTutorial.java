/*
 * Plain adapter model for a tutorial card; it is never targeted, and its equality depends only on
 * the id field.
 */
package com.solrolor.model;

public class CardTutorial implements IBaseAdapterModel {
    public int id;
    public String titleText1;
    public String titleText2;
    public String description;
    public int cardImage;

    @Override
    public boolean isTargeted() {
        return false;
    }

    /**
     * Compares ids only, so tutorials with different texts but the same id are equal; null or any
     * other type gives false.
     */
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (o instanceof CardTutorial) {
            CardTutorial that = (CardTutorial) o;
            isEqual = (id == that.id);
        }
        return isEqual;
    }
}
