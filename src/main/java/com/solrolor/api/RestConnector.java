/*
 * Sends read-count, photo-deletion and profile-image requests through the REST API asynchronously
 * and turns every outcome into an event on the bus. Each call enqueues a Retrofit request with a
 * Callback that knows the expected response class. Success posts the parsed body, while an empty
 * body or a network failure posts a new instance of that class marked with error code -1. Optional
 * Bundle data from the caller is attached to whichever response is posted, so subscribers can
 * match a result to its request.
 */
package com.solrolor.api;

import android.os.Bundle;

import com.solrolor.bus.BusProvider;
import com.solrolor.common.api.RestApi;
import com.solrolor.common.api.json.response.DeletePhotoResponse;
import com.solrolor.common.api.json.response.IncrementCountOfReadMessagesResponse;
import com.solrolor.common.api.json.response.SolrolorResponse;
import com.solrolor.common.api.json.response.UpdateImageResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RestConnector {

    private final BusProvider busProvider;
    private RestApi restApi;

    public RestConnector(BusProvider busProvider, RestApi restApi) {
        this.busProvider = busProvider;
        this.restApi = restApi;
    }

    /**
     * Exposes the same API instance so other code can make calls this class does not wrap.
     */
    public RestApi getRestApi() {
        return restApi;
    }

    public void incrementCountOfReadMessages(String token, String chatId) {
        restApi.incrementCountOfReadMessages(token, chatId).enqueue(new Callback<>(IncrementCountOfReadMessagesResponse.class, busProvider));
    }

    public void deletePhoto(String token, String photoId, String productId, Bundle args) {
        // args travels with the callback and is set on the posted response, whether it succeeds or
        // fails.
        restApi.deletePhoto(token, photoId, productId).enqueue(new Callback<>(DeletePhotoResponse.class, busProvider, args));
    }

    public void updateImage(String token, String name, File file) {
        MediaType mediaType = MediaType.parse("image/jpg");
        // The whole file becomes the body of an image/jpg part; the token and name are sent as
        // plain-text parts.
        RequestBody requestBody = RequestBody.create(mediaType, file);
        MediaType plainType = MediaType.parse("text/plain");
        RequestBody tokenPart = RequestBody.create(plainType, token);
        RequestBody namePart = RequestBody.create(plainType, name);
        Map<String,RequestBody> partMap = new HashMap<>();
        // The token is sent under the part name user_id and the name under type.
        partMap.put("user_id", tokenPart);
        partMap.put("type", namePart);
        // The key closes the quoted part name and adds a filename, so this part's header names the
        // field image and the file image.jpg.
        partMap.put("image\"; filename=\"image.jpg\" ", requestBody);
        restApi.updateImage(partMap).enqueue(new Callback<>(UpdateImageResponse.class, busProvider));
    }


    /**
     * Every path through onResponse and onFailure posts one object of type T or throws.
     */
    private static class Callback<T extends SolrolorResponse> implements retrofit2.Callback<T> {

        final BusProvider busProvider;
        final Bundle userData;
        final Class<T> resultClass;

        /**
         * Used when the caller has no extra data; the posted response then carries null user data.
         */
        public Callback(Class<T> resultClass, BusProvider busProvider) {
            this.resultClass = resultClass;
            this.busProvider = busProvider;
            this.userData = null;
        }

        public Callback(Class<T> resultClass, BusProvider busProvider, Bundle userData) {
            this.resultClass = resultClass;
            this.busProvider = busProvider;
            this.userData = userData;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Retrofit leaves the body null for unsuccessful HTTP status codes, so error responses
            // reach the else branch.
            if (response != null && response.body() != null) {
                response.body().setUserData(userData);
                busProvider.post(response.body());
            } else {
                try {
                    // Building the error object needs T to have an accessible no-argument
                    // constructor; if reflection fails, the RuntimeException is thrown from the
                    // callback.
                    T solrolorResponse = resultClass.newInstance();
                    solrolorResponse.errorCode = -1;
                    solrolorResponse.setUserData(userData);
                    busProvider.post(solrolorResponse);

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            try {
                // The failure's message is kept so subscribers can show or log it alongside code
                // -1.
                T solrolorResponse = resultClass.newInstance();
                solrolorResponse.errorMessage = t.getMessage();
                solrolorResponse.errorCode = -1;
                solrolorResponse.setUserData(userData);
                busProvider.post(solrolorResponse);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
