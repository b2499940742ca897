/*
 * Thrift struct for an account: its id, its AccountType and a balance, all three marked required
 * for serialization.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Account implements Serializable {
    @Field(id = 1, name = "accountId", required = true)
    public Long accountId;

    @Field(id = 2, name = "type", required = true)
    public AccountType type;

    @Field(id = 3, name = "balance", required = true)
    public Long balance;
}
