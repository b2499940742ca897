/*
 * Thrift exception thrown by registerUser, carrying an optional message and a
 * RegistrationErrorReason as fields 1 and 2. errorMessage is a separate field, not the Throwable
 * message.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

public class RegistrationException extends Exception {

    @Field(id = 1, name = "errorMessage", required = false)
    public String errorMessage;
    @Field(id = 2, name = "reason", required = false)
    public RegistrationErrorReason reason;
}
