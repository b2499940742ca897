/*
 * The Thrift exception that the binary object calls declare; its message is optional and may be
 * null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

public class BinaryObjectProcessException extends Exception {
    @Field(id = 1, required = false, name = "errorMessage")
    public String errorMessage;
}
