/*
 * Pairs a required Product with a required list of CodaPayProductPrice entries. The layout matches
 * AllPayProduct, but the prices are CodaPay prices.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class CodaPayProduct implements Serializable {

    @Field(id=2, name="prices", required=true)
    public List<CodaPayProductPrice> prices;
    @Field(id=1, name="product", required=true)
    public Product product;

}
