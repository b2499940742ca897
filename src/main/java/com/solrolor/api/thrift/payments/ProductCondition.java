/*
 * Lists the targeting criteria attached to a product: country include and exclude sets, language,
 * a user id regexp, gender and age bounds. It also holds an activity window, client type and
 * version bounds, purchase type and state, and a user-creation window. Only activeFrom is
 * required, and every other criterion may be null. This class holds the values only; no matching
 * logic appears here.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;
import com.solrolor.api.thrift.ClientType;
import com.solrolor.api.thrift.Gender;
import com.solrolor.api.thrift.Language;
import com.solrolor.api.thrift.PurchaseType;
import com.solrolor.api.thrift.UserPurchaseState;

import java.io.Serializable;
import java.util.Set;

public class ProductCondition implements Serializable {

    @Field(name = "id", id = 1, required = false)
    public Integer id;

    @Field(name = "name", id = 2, required = false)
    public String name;

    /**
     * countryCodes and excludeCountryCodes are independent sets, and either may be null.
     */
    @Field(name = "countryCodes", id = 3, required = false)
    public Set<String> countryCodes;

    @Field(name = "excludeCountryCodes", id = 4, required = false)
    public Set<String> excludeCountryCodes;

    @Field(name = "language", id = 5, required = false)
    public Language language;

    /**
     * Stored as a plain String, so any compiling or matching is done elsewhere.
     */
    @Field(name = "userIdRegexp", id = 6, required = false)
    public String userIdRegexp;

    @Field(name = "gender", id = 7, required = false)
    public Gender gender;

    /**
     * ageFrom and ageTo are separate optional bounds, so either may be null on its own.
     */
    @Field(name = "ageFrom", id = 8, required = false)
    public Integer ageFrom;

    @Field(name = "ageTo", id = 9, required = false)
    public Integer ageTo;

    /**
     * The one required field, so every decoded condition has a start, while activeTo may be null.
     */
    @Field(name = "activeFrom", id = 10, required = true)
    public  Long activeFrom;

    @Field(name = "activeTo", id = 11, required = false)
    public Long activeTo;

    @Field(name = "clientType", id = 12, required = false)
    public ClientType clientType;

    /**
     * Client versions are Strings, so ordering between min and max depends on how the consumer
     * compares them.
     */
    @Field(name = "minClientVersion", id = 13, required = false)
    public String minClientVersion;

    @Field(name = "maxClientVersion", id = 14, required = false)
    public String maxClientVersion;

    @Field(name = "purchaseType", id = 15, required = false)
    public PurchaseType purchaseType;

    @Field(name = "purchaseState", id = 16, required = false)
    public UserPurchaseState purchaseState;

    /**
     * userCreatedFrom and userCreatedTo form a second optional window over Long values.
     */
    @Field(name = "userCreatedFrom", id = 17, required = false)
    public Long userCreatedFrom;

    @Field(name = "userCreatedTo", id = 18, required = false)
    public Long userCreatedTo;

}
