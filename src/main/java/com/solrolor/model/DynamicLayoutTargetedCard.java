/*
 * Extends TargetedCard with a layout URL and sets the three protected flags that the base
 * constructor leaves false.
 */
package com.solrolor.model;

import com.solrolor.sdk.v2.CardType;
import com.solrolor.sdk.v2.RewardType;

/**
 * A targeted card drawn from a web layout at layoutUrl.
 */
public class DynamicLayoutTargetedCard extends TargetedCard {

    private final String layoutUrl;

    public DynamicLayoutTargetedCard(int id, CardType cardType, String title, String desc, String mainImage,
                                     String layoutUrl, String actionUrl, String animationUrl, RewardType rewardType,
                                     int delayToClaimReward, boolean showAlertOnDislike, boolean isSpinWin,
                                     boolean externalLink) {
        // Java requires the super call first, so the flags can only be set after it.
        super(id, cardType, title, desc, mainImage, actionUrl, animationUrl, rewardType, delayToClaimReward);
        this.layoutUrl = layoutUrl;
        this.showAlertOnDislike = showAlertOnDislike;
        this.spinWin = isSpinWin;
        this.externalLink = externalLink;
    }

    public String getLayoutUrl() {
        return layoutUrl;
    }

    /**
     * Lets showAlertOnDislike change after construction; layoutUrl is final and cannot change.
     */
    public void setShowAlertOnDislike(boolean showAlertOnDislike) {
        this.showAlertOnDislike = showAlertOnDislike;
    }
}
