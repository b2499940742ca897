/*
 * Client settings returned by InterestService.getInterestClientConfig, holding one required
 * Integer value.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class InterestClientConfig
        implements Serializable {
    @Field(name="showEveryUserProfile", required=true, id=1)
    public Integer showEveryUserProfile;
}
