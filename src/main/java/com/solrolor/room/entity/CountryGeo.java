/*
 * Holds one country as a Room row with an int key, a code, a name, a string stored as
 * encryptPolygon and a sort number, read and written through getter and setter pairs.
 */
package com.solrolor.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A country of the search filter, listed by its server order.
 */
@Entity
public class CountryGeo {

    @PrimaryKey
    private int id;

    private String code;

    private String name;

    private String encryptPolygon;

    /**
     * Stored in a column called order, an SQL keyword, so hand-written queries must quote it.
     */
    private int order;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEncryptPolygon() {
        return encryptPolygon;
    }

    public void setEncryptPolygon(String encryptPolygon) {
        this.encryptPolygon = encryptPolygon;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
