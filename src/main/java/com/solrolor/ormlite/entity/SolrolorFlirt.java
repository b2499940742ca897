package com.solrolor.ormlite.entity;

import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.ormlite.dao.FlirtDao;

/**
 * Gets its own table with exactly the columns inherited from SolrolorContact.
 */
@DatabaseTable(daoClass = FlirtDao.class)
public class SolrolorFlirt extends SolrolorContact {

    // Has no difference from SolrolorContact fields.

}
