/*
 * Lists five filter kinds: gender, age, height, city and country.
 */
package com.solrolor.filters;

public enum FilterType {
    GENDER,
    AGE,
    HEIGHT,
    CITY,
    COUNTRY;
}
