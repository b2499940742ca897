/*
 * A Thrift client interface for a user's stored binary objects. upload takes a request and returns
 * a receipt, swap sends an old and a new object together in one request, and deleteObject sends a
 * single object. Each call takes the session token first and can throw AuthorizationException or
 * BinaryObjectProcessException besides TException.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

/**
 * Images and other binary objects stored for a user (/v2/blob). Uploads go to the presigned URL of the receipt.
 */
public interface BinaryObjectService {
    /**
     * This call returns nothing, so success is known only from returning without an exception.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    void deleteObject(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "object") BinaryObject object)
            throws AuthorizationException, BinaryObjectProcessException, TException;

    /**
     * Both objects travel in one request, as fields 2 and 3.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    void swap(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "oldObject") BinaryObject oldObject,
            @Field(id = 3, required = false, name = "newObject") BinaryObject newObject)
            throws AuthorizationException, BinaryObjectProcessException, TException;

    /**
     * There are two exception fields, one for each declared service exception; the receipt fields
     * may be null.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    BinaryUploadReceipt upload(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "request") BinaryUploadRequest request)
            throws AuthorizationException, BinaryObjectProcessException, TException;
}
