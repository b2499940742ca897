/*
 * A single image upload call that takes a client token and an UploadImageParam and returns a
 * receipt.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

public interface ImageService
{

    /**
     * Result field ex1 carries AuthorizationException and ex2 carries ImageProcessingException, in
     * the order of the throws clause.
     */
    @Func(value={@Field(name="ex1", required=false, id=1), @Field(name="ex2", required=false, id=2)}, oneway=false)
    public UploadImageReceipt upload(@Field(name="clientToken", required=false, id=1)String clientToken, @Field(name="param", required=false, id=2)UploadImageParam param)
        throws AuthorizationException, ImageProcessingException, TException;
}
