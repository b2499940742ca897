/*
 * Sends Giphy search and trending requests through Retrofit and reports each outcome on the event
 * bus instead of returning it. Each public call builds a fresh Retrofit proxy with getApi,
 * enqueues the call asynchronously, and hands completion to the nested Callback. The Callback
 * posts either the parsed response body or a GiphyErrorResponse to the BusProvider given at
 * construction, so callers subscribe on the bus rather than wait on the method.
 */
package com.solrolor.api;

import com.google.gson.Gson;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.api.GiphyAPI;
import com.solrolor.common.api.json.response.GiphyErrorResponse;
import com.solrolor.common.api.json.response.GiphyResponse;
import com.solrolor.common.api.json.response.GiphySearchResponse;
import com.solrolor.common.api.json.response.GiphyTrendingResponse;

import java.io.UnsupportedEncodingException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GiphyConnector {

    private static Gson gson = new Gson();
    private final String endPoint = "https://api.giphy.com";
    private final String API_KEY = "GIPHY_API_KEY";

    private final BusProvider busProvider;

    public GiphyConnector(BusProvider busProvider) {
        this.busProvider = busProvider;
    }

    /**
     * Builds a new OkHttp client and Retrofit proxy on every call, so no client state is shared
     * between requests; the logging interceptor records full request and response bodies.
     */
    GiphyAPI getApi() throws UnsupportedEncodingException {
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.interceptors().add(log);
        OkHttpClient client = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit.create(GiphyAPI.class);
    }

    /**
     * Returns as soon as the call is queued; limit and offset are passed unchanged for paging, and
     * the result arrives later on the bus as a GiphySearchResponse or a GiphyErrorResponse.
     */
    public void search(String text, int limit, int offset) throws UnsupportedEncodingException {
        Call<GiphySearchResponse> call = getApi().search(text, limit, offset, API_KEY);
        call.enqueue(new Callback<>(GiphySearchResponse.class, busProvider));
    }

    public void getTrendingGifs() throws UnsupportedEncodingException {
        Call<GiphyTrendingResponse> call = getApi().getTrendingGif(API_KEY);
        call.enqueue(new Callback<>(GiphyTrendingResponse.class, busProvider));
    }

    /**
     * Posts to the bus in both the response and the failure path, so each enqueued call yields
     * exactly one bus event.
     */
    private static class Callback<T extends GiphyResponse> implements retrofit2.Callback<T> {
        final Class<T> resultClass;
        final BusProvider busProvider;

        public Callback(Class<T> resultClass, BusProvider busProvider) {
            this.resultClass = resultClass;
            this.busProvider = busProvider;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Retrofit leaves body() null for non-2xx replies, so HTTP errors and empty bodies
            // both become a GiphyErrorResponse, the same event a network failure produces in
            // onFailure.
            if (response == null || response.body() == null) {
                busProvider.post(new GiphyErrorResponse());
            } else {
                busProvider.post(response.body());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            busProvider.post(new GiphyErrorResponse());
        }
    }
}
