/*
 * Creates Zendesk tickets over Retrofit and reports the outcome on the event bus. getApi builds a
 * client whose interceptor attaches a Basic Authorization header and a JSON content type to each
 * request. createTicket enqueues the call asynchronously, and the nested Callback posts the parsed
 * ZendeskResponse or, on an HTTP error, empty body or network failure, a ZendeskErrorResponse to
 * the BusProvider.
 */
package com.solrolor.api;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.Ticket;
import com.solrolor.common.api.ZendeskAPI;
import com.solrolor.common.api.json.response.ZendeskErrorResponse;
import com.solrolor.common.api.json.response.ZendeskResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZendeskConnector {

    private static Gson gson = new Gson();
    private final String endPoint = "https://helpdesk.example";
    private final BusProvider busProvider;
    private final Context context;

    public ZendeskConnector(BusProvider busProvider, Context context) {
        this.busProvider = busProvider;
        this.context = context;
    }

    /**
     * Encodes the credential string and builds a new client and proxy on each call; an encoding
     * failure reaches the caller as UnsupportedEncodingException.
     */
    public ZendeskAPI getApi()
            throws UnsupportedEncodingException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        try {
            String auth = getBase64String("user@example.com/token:ZENDESK_API_TOKEN");
            builder.interceptors().add(new ZendeskInterceptor(auth));
            OkHttpClient client = builder.build();
            
            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

            return retrofit.create(ZendeskAPI.class);
        } catch (UnsupportedEncodingException e) {
            throw e;
        }


    }

    // Adds basic authentication and JSON content type to every request
    private class ZendeskInterceptor implements Interceptor {
        private String auth;
        public ZendeskInterceptor(String auth) {
            this.auth = auth;
        }

        /**
         * Copies the outgoing request and adds both headers before proceeding, so every call made
         * through this client carries the credentials; addHeader appends, so a header of the same
         * name already on the request would be sent twice.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader("Authorization", "Basic " + auth);
            requestBuilder.addHeader("Content-Type", "application/json");

            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Encodes the UTF-8 bytes with NO_WRAP because a line break inside the value would break the
     * single-line Authorization header; for example "ab" becomes "YWI=".
     */
    public static String getBase64String(String value) throws UnsupportedEncodingException {
        return Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    /**
     * Returns once the call is queued; the outcome is delivered on the bus, not to the caller.
     */
    public void createTicket(final Ticket ticket) throws UnsupportedEncodingException {
        Call<ZendeskResponse> call = getApi().createTicket(ticket);
        call.enqueue(new Callback<>(ZendeskResponse.class, busProvider));
    }

    /**
     * Posts in both the response and the failure path, so each queued ticket call produces exactly
     * one bus event.
     */
    private static class Callback<T extends ZendeskResponse> implements retrofit2.Callback<T> {
        final Class<T> resultClass;
        final BusProvider busProvider;

        public Callback(Class<T> resultClass, BusProvider busProvider) {
            this.resultClass = resultClass;
            this.busProvider = busProvider;
        }

        @Override
        public void onResponse(Call<T> call, retrofit2.Response<T> response) {
            // A null body, which Retrofit gives for non-2xx replies, is reported as the same
            // ZendeskErrorResponse as a transport failure.
            if (response == null || response.body() == null) {
                busProvider.post(new ZendeskErrorResponse());
            } else {
                busProvider.post(response.body());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            busProvider.post(new ZendeskErrorResponse());
        }
    }


}
