/*
 * Event carrying a country code in a public, mutable field.
 */
package com.solrolor.bus;

public class CountryCodeUpdatedEvent {
    public String countryCode;

    public CountryCodeUpdatedEvent(String code){
        this.countryCode = code;
    }
}
