/*
 * Reports a purchase as an APP_EVENT, writing transaction id, SKU, currency, value, period,
 * points, country, purchase state and receipt into the inherited map. String fields are removed
 * when null, while the numeric ones are always written.
 */
package com.solrolor.report.model;

public class PurchaseEvent extends Event {
    /**
     * The nine arguments are positional, and the strings sku, country and receipt are adjacent, so
     * the caller must follow this order exactly. The setters run in a different order, but each
     * writes its own key.
     */
    public PurchaseEvent(String sku, String country, String receipt, int period, long value, String currency, int points, int purchaseState, String transactionId) {
        super("APP_EVENT");
        setTransactionId(transactionId);
        setSku(sku);
        setCurrency(currency);
        setValue(value);
        setPeriod(period);
        setPoints(points);
        setCountry(country);
        setPurchaseState(purchaseState);
        setReceipt(receipt);
    }

    public void setTransactionId(String transactionId) {
        if (transactionId == null) {
            map.remove("transactionId");
        } else {
            map.put("transactionId", transactionId);
        }
    }

    public void setSku(String sku) {
        if (sku == null) {
            map.remove("sku");
        } else {
            map.put("sku", sku);
        }
    }

    public void setCurrency(String currency) {
        if (currency == null) {
            map.remove("currency");
        } else {
            map.put("currency", currency);
        }
    }

    /**
     * The constructor boxes a long, so only a direct call with null can pass null to map.put.
     */
    public void setValue(Long value) {
        map.put("value", value);
    }

    public void setPeriod(int period) {
        map.put("period", period);
    }

    public void setPoints(int points) {
        map.put("points", points);
    }

    public void setCountry(String country) {
        if (country == null) {
            map.remove("country");
        } else {
            map.put("country", country);
        }
    }

    public void setPurchaseState(int purchaseState) {
        map.put("purchaseState", purchaseState);
    }

    public void setReceipt(String receipt) {
        if (receipt == null) {
            map.remove("receipt");
        } else {
            map.put("receipt", receipt);
        }
    }
}
