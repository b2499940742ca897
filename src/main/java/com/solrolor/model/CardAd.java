/*
 * Adapter model for an ad card, built with zero and null for every base value and always marked
 * targeted.
 */
package com.solrolor.model;

@SuppressWarnings("unused")
public class CardAd extends TargetedCard implements IBaseAdapterModel {

    protected CardAd() {
        super(0, null, null, null, null, null, null, null, 0);
    }

    @Override
    public boolean isTargeted() {
        return true;
    }
}
