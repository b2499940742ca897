/*
 * Adapter model built from a thrift Interest. It copies the interest's fields and cleans the title
 * as it does so. The title setter strips one known localized group-chat prefix so that only the
 * topic remains. Interest cards are never targeted.
 */
package com.solrolor.model;

import com.solrolor.api.thrift.Interest;

public class InterestCard implements IBaseAdapterModel {

    private int interestId;
    private String countryCode;
    private String title;
    private String text;
    private String tags;
    private long updated;

    /**
     * Checked in order and only the first match is removed; the two English forms cannot both
     * match because they differ right after "Chat".
     */
    private String[] titlePrefixesToDiscard = {
            "เข้าร่วมกลุ่ม - หัวข้อ: ",
            "Tham gia nhóm - Chủ đề: ",
            "加入群聊-主題：",
            "Join Group Chat: ",
            "Join Group Chat - Topic: "
    };

    public InterestCard(Interest interest) {

        // The interest must be non-null; the title goes through setTitle so that prefix stripping
        // also applies at construction.
        this.interestId = interest.interestId;
        this.countryCode = interest.countryCode;
        setTitle(interest.title);
        this.text = interest.text;
        this.tags = interest.tags;
        this.updated = interest.updated;
    }

    public int getInterestId() {
        return interestId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {

        this.title = title;
        if (this.title != null) {
            for (String prefix : titlePrefixesToDiscard) {
                if (this.title.startsWith(prefix)) {
                    // replace removes every occurrence of the prefix, not only the leading one;
                    // for example, a prefix repeated later in the title also disappears.
                    this.title = this.title.replace(prefix, "");
                    break;
                }
            }
        }
    }

    @Override
    public boolean isTargeted() {
        return false;
    }
}
