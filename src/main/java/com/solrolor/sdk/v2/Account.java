/*
 * Thrift struct, serialized by Firefly through its field ids, holding an account's id, type and
 * balance, each marked required.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Account implements Serializable {
    @Field(id = 1, required = true, name = "accountId")
    public Long accountId;

    @Field(id = 2, required = true, name = "type")
    public AccountType type;

    @Field(id = 3, required = true, name = "balance")
    public Long balance;
}
