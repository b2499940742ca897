/*
 * One megaflirt message: messageId is required, while text is optional and may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class MegaflirtMessage implements Serializable {
    @Field(id = 1, required = true, name = "messageId")
    public Integer messageId;
    @Field(id = 2, required = false, name = "text")
    public String text;

}
