/*
 * Extends the SolrolorMatchItem row with a suggestion category, stored as one of the int constants
 * below.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.api.thrift.FullUserProfile;
import com.solrolor.ormlite.dao.SuggestionDao;

/**
 * Suggestion row; it adds only an int type to the columns inherited from SolrolorMatchItem.
 */
@DatabaseTable(daoClass = SuggestionDao.class)
public class SolrolorSuggestion extends SolrolorMatchItem {

    /**
     * Category values stored as plain ints in the type column, so renumbering them changes how
     * stored rows are read.
     */
    public static final int TYPE_REGULAR = 0;
    public static final int TYPE_NEW = 1;
    public static final int TYPE_HOT = 2;
    public static final int TYPE_FRIENDLY = 3;

    public static final String TYPE = "type";

    @DatabaseField(columnName = TYPE)
    private int type;

    /**
     * Empty constructor for building a row without a profile; type keeps the int default 0, which
     * is the same value as TYPE_REGULAR.
     */
    public SolrolorSuggestion() {
        super();
    }

    public SolrolorSuggestion(FullUserProfile profile) {
        super(profile);
        type = TYPE_REGULAR;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
