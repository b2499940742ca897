/*
 * Retrofit turns each method into a POST against the base URL of the Retrofit instance that
 * creates it; each returns a Call that sends nothing until it is executed or enqueued.
 */
package com.solrolor.common.api;

import com.solrolor.common.api.json.response.DeletePhotoResponse;
import com.solrolor.common.api.json.response.IncrementCountOfReadMessagesResponse;
import com.solrolor.common.api.json.response.UpdateImageResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * The app server's REST calls, beside the Thrift services.
 */
public interface RestApi {

    /**
     * FormUrlEncoded sends each Field as a form-encoded body pair; Retrofit leaves out a field
     * whose value is null.
     */
    @FormUrlEncoded
    @POST("chat/incrementCountOfReadMessages")
    Call<IncrementCountOfReadMessagesResponse> incrementCountOfReadMessages(@Field("token") String token,
                                                                            @Field("chat_id") String chatId);

    /**
     * Sends the token, the photo id and a product id together as three form fields in one request.
     */
    @FormUrlEncoded
    @POST("photo/delete")
    Call<DeletePhotoResponse> deletePhoto(@Field("token") String token, @Field("photo_id") String photoId,
                                          @Field("product_id") String productId);

    /**
     * The parts are user_id (the token), type and the image file.
     */
    @Multipart
    @POST("photo/update")
    Call<UpdateImageResponse> updateImage(@PartMap Map<String, RequestBody> parts);
}
