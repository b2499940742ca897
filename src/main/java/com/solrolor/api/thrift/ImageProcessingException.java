/*
 * Checked exception declared by ImageService.upload, carrying an optional reason code in field 1.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

public class ImageProcessingException extends Exception
{

    /**
     * Stays null unless set.
     */
    @Field(name="reason", required=false, id=1)
    public ImageProcessingErrorReason reason;

    public ImageProcessingException()
    {
    }
}
