package com.solrolor.model;

/**
 * An item of the home card stack: a profile or one of the cards shown between profiles.
 */
public interface IBaseAdapterModel {

    /**
     * True for server-targeted cards, which are liked and disliked through the card service.
     */
    boolean isTargeted();
}
