/*
 * Message record with a required Integer id in field 1 and optional text in field 2, which may be
 * null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class MegaflirtMessage implements Serializable {
    @Field(name = "messageId", required = true, id = 1)
    public Integer messageId;
    @Field(name = "text", required = false, id = 2)
    public String text;

}
