/*
 * Describes a product by id, PurchaseType, group and descriptors, and only productGroup is
 * required. toString prints all four fields for logging.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;
import com.solrolor.api.thrift.AllPurchaseDescriptors;
import com.solrolor.api.thrift.PurchaseType;

import java.io.Serializable;

public class Product implements Serializable {

    @Field(name = "id", id = 1, required = false)
    public Integer id;

    @Field(name = "type", id = 2, required = false)
    public PurchaseType type;

    /**
     * The only required field, so it is always present after a valid decode, while id and type may
     * be null.
     */
    @Field(name = "productGroup", id = 3, required = true)
    public String productGroup;

    @Field(name = "descriptors", id = 4, required = false)
    public AllPurchaseDescriptors descriptors;

    @Override
    public String toString() {
        // productGroup is wrapped in single quotes and the other fields are not, so a null group
        // prints as 'null'.
        return "Product{" +
                "id=" + id +
                ", type=" + type +
                ", productGroup='" + productGroup + '\'' +
                ", descriptors=" + descriptors +
                '}';
    }
}
