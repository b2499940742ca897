/*
 * Price table nested three levels deep, keyed by country, then currency, then payment type, and
 * ending in an Object value that callers must cast.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.Map;

public class CodaPayPaymentInfo implements Serializable {
  @Field(id=1, name="prices", required=true)
  public Map<CodaPaymentCountry,Map<CodaPaymentCurrency,Map<CodaPaymentType,Object>>> prices;
}
