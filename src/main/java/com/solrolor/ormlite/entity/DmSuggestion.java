package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.ormlite.dao.DmSuggestionDao;

/**
 * A suggested first message; "{{name}}" in it stands for the contact's name.
 */
@DatabaseTable(daoClass = DmSuggestionDao.class)
public class DmSuggestion {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String message;

    @DatabaseField
    private long timestamp;

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
