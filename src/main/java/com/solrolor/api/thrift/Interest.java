/*
 * Interest entry carried with field ids 1 to 8. countryCode, language and specialEvent are
 * optional; the other five fields are marked required.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Interest implements Serializable {
    @Field(name="interestId", required=true, id=1)
    public Integer interestId;
    @Field(name="countryCode", required=false, id=2)
    public String countryCode;
    @Field(name="title", required=true, id=3)
    public String title;
    @Field(name="text", required=true, id=4)
    public String text;
    @Field(name="tags", required=true, id=5)
    public String tags;
    /**
     * Boxed Long, so it can be null on the Java side even though the field is marked required.
     */
    @Field(name="updated", required=true, id=6)
    public Long updated;
    @Field(name="language", required=false, id=7)
    public String language;
    /**
     * Boxed Boolean, so null (not sent) is distinct from false.
     */
    @Field(name="specialEvent", required=false, id=8)
    public Boolean specialEvent;



}
