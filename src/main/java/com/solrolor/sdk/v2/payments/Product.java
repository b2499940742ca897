package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;
import com.solrolor.sdk.v2.AllPurchaseDescriptors;
import com.solrolor.sdk.v2.PurchaseType;

import java.io.Serializable;

/**
 * Basic information about virtual product.
 * Use this type to give information about fixed product. All these fields except product group are optional
 */
public class Product implements Serializable {
    /**
     * Product identifier.
     */
    @Field(id = 1, required = false, name = "id")
    public Integer id;
    /**
     * Type of purchase.
     */
    @Field(id = 2, required = false, name = "type")
    public PurchaseType type;
    /**
     * Group which product belongs to.
     */
    @Field(id = 3, required = true, name = "productGroup")
    public String productGroup;
    /**
     * All possible descriptors which define purchase behaviour.
     */
    @Field(id = 4, required = false, name = "descriptors")
    public AllPurchaseDescriptors descriptors;
    /**
     * Hidden flag.
     */
    @Field(id = 5, required = false, name = "hidden")
    public Boolean hidden;
    /**
     * Inner code of product.
     */
    @Field(id = 6, required = false, name = "sysname")
    public String sysname;

    /**
     * Ids 1 to 7 are taken, and a new field needs an unused id. productGroup is the only required
     * field, so a product with everything else null still decodes.
     */
    @Field(id = 7, required = false, name = "forVoucher")
    public Boolean forVoucher;

}
