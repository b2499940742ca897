package com.solrolor.room.entity;

import androidx.room.Entity;

/**
 * A flirt, stored in its own table with exactly the columns of SolrolorContact.
 */
@Entity
public class SolrolorFlirt extends SolrolorContact {
}
