package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

/**
 * A checked exception that carries its data as Thrift fields; errorMessage may be null.
 */
public class RegistrationException extends Exception {

    @Field(id = 1, required = false, name = "errorMessage")
    public String errorMessage;
}
