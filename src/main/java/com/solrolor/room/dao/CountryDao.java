/*
 * Declares Room data access for CountryGeo rows: inserting one row, clearing the whole table, and
 * reading all rows sorted ascending by order.
 */
package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.solrolor.room.entity.CountryGeo;

import java.util.List;

@Dao
public interface CountryDao {

    @Insert
    void create(CountryGeo country);

    @Query("DELETE FROM CountryGeo")
    void deleteAll();

    /**
     * Lowest order first.
     */
    @Query("SELECT * FROM CountryGeo ORDER BY `order` ASC")
    List<CountryGeo> getAll();
}
