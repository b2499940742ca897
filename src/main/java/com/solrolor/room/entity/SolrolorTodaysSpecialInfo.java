package com.solrolor.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Today's-special state for one profile: its message, message type and like status.
 */
@Entity
public class SolrolorTodaysSpecialInfo {

    @PrimaryKey
    @NonNull
    public String id = "";

    public String message;

    public int messageType;

    public int status;
}
