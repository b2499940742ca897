package com.solrolor.ormlite.entity;

import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.ormlite.dao.GroupDao;

/**
 * Gets its own table with exactly the columns inherited from SolrolorContact.
 */
@DatabaseTable(daoClass = GroupDao.class)
public class SolrolorGroup extends SolrolorContact {

    // SolrolorContact fields are good enough.

}
