/*
 * Checked exception declared by PurchaseProfileService.purchase, carrying an optional errorMessage
 * in field 1.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

public class PriceNotAvailableException extends Exception
{

    public PriceNotAvailableException()
    {
    }

    @Field(name="errorMessage", required=false, id=1)
    public String errorMessage;
}
