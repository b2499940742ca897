/*
 * An APP_EVENT holding product, value and currency as three map entries; null strings leave their
 * key out.
 */
package com.solrolor.report.model;

public class CancelPaymentEvent extends Event {
    /**
     * Parameter order is currency, product, value, which differs from the setter order.
     */
    public CancelPaymentEvent(String currency, String product, long value) {
        super("APP_EVENT");
        setProduct(product);
        setValue(value);
        setCurrency(currency);
    }

    public void setProduct(String product) {
        if (product == null) {
            map.remove("product");
        } else {
            map.put("product", product);
        }
    }

    /**
     * Takes a boxed Long, and the constructor's primitive long is autoboxed here. Unlike the
     * string setters, this one has no null branch.
     */
    public void setValue(Long value) {
        map.put("value", value);
    }

    public void setCurrency(String currency) {
        if (currency == null) {
            map.remove("currency");
        } else {
            map.put("currency", currency);
        }
    }
}
