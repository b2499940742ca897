package com.solrolor.model;

import com.solrolor.sdk.v2.CardType;
import com.solrolor.sdk.v2.RewardType;

import java.io.Serializable;

/**
 * A card sent by the server for the home stack. A swipe may open its action URL and claim its
 * reward.
 */
public class TargetedCard implements IBaseAdapterModel, Serializable {

    private final int id;
    private final CardType cardType;
    private final String title;
    private final String desc;
    private final String mainImage;
    private final String actionUrl;
    private final String animationUrl;
    private final RewardType rewardType;
    private final int delayToClaimReward;
    protected boolean externalLink;
    protected boolean showAlertOnDislike;
    protected boolean spinWin;

    public TargetedCard(int id, CardType cardType, String title, String desc, String mainImage, String actionUrl,
                        String animationUrl, RewardType rewardType, int delayToClaimReward) {
        this.id = id;
        this.cardType = cardType;
        this.title = title;
        this.desc = desc;
        this.mainImage = mainImage;
        this.actionUrl = actionUrl;
        this.animationUrl = animationUrl;
        this.rewardType = rewardType;
        this.delayToClaimReward = delayToClaimReward;
    }

    @Override
    public boolean isTargeted() {
        return true;
    }

    public int getId() {
        return id;
    }

    public CardType getCardType() {
        return cardType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    /**
     * Null when the card plays no animation.
     */
    public String getAnimationUrl() {
        return animationUrl;
    }

    /**
     * Null when the card gives no reward.
     */
    public RewardType getRewardType() {
        return rewardType;
    }

    /**
     * Seconds the reward page must stay open before the reward is claimed.
     */
    public int getDelayToClaimReward() {
        return delayToClaimReward;
    }

    /**
     * True when the action URL opens in the browser rather than in the app.
     */
    public boolean isExternalLink() {
        return externalLink;
    }

    public boolean shouldShowAlertOnDislike() {
        return showAlertOnDislike;
    }

    /**
     * True when a swipe on the card may claim the slot machine reward.
     */
    public boolean shouldShowSpinWin() {
        return spinWin;
    }
}
