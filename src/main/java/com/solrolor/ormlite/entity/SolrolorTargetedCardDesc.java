/*
 * Stores the display settings for one card type, copied from a CardTypeDescriptor, as an ORMLite
 * row handled by TargetedCardDescDao.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.api.thrift.CardType;
import com.solrolor.api.thrift.CardTypeDescriptor;
import com.solrolor.ormlite.dao.TargetedCardDescDao;

import java.io.Serializable;

@DatabaseTable(daoClass = TargetedCardDescDao.class)
public class SolrolorTargetedCardDesc implements Serializable {

    public static final String TYPE = "type";
    public static final String FREQUENCY_DISPLAY_ON_CLIENT = "frequencyDisplayOnClient";
    public static final String HIDDEN = "hidden";

    /**
     * The card type is the primary key and is stored as its ordinal, so there is at most one row
     * per CardType; reordering the enum would change which stored row belongs to which type.
     */
    @DatabaseField(columnName = TYPE, dataType = DataType.ENUM_INTEGER, id = true, canBeNull = false)
    public CardType type;
    @DatabaseField(columnName = FREQUENCY_DISPLAY_ON_CLIENT)
    public int frequencyDisplayOnClient;
    @DatabaseField(columnName = HIDDEN)
    public boolean hidden;

    public SolrolorTargetedCardDesc() {
    }

    public SolrolorTargetedCardDesc(final CardTypeDescriptor descriptor) {
        type = descriptor.type;
        frequencyDisplayOnClient = descriptor.frequencyDisplayOnClient;
        hidden = descriptor.hidden;
    }

    /**
     * Lists all three fields, one per line.
     */
    @Override
    public String toString() {
        return "{ \n" +
                "type='" + type + "' \n" +
                "frequencyDisplayOnClient='" + frequencyDisplayOnClient + "' \n" +
                "hidden='" + hidden + "' \n" +
                "}";
    }
}
