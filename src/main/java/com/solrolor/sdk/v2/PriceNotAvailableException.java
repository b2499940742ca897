/*
 * Checked exception carrying an optional Thrift errorMessage field, which stays null after the
 * no-argument constructor.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

public class PriceNotAvailableException extends Exception
{

    public PriceNotAvailableException()
    {
    }

    @Field(id = 1, required = false, name = "errorMessage")
    public String errorMessage;
}
