/*
 * Pairs one required Product with a required list of AllPayProductPrice entries, so one product
 * can be offered at several prices.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class AllPayProduct implements Serializable {

    @Field(id=2, name="prices", required=true)
    public List<AllPayProductPrice> prices;
    @Field(id=1, name="product", required=true)
    public Product product;

}
