package com.solrolor.common.api;

import com.solrolor.common.api.json.response.GiphySearchResponse;
import com.solrolor.common.api.json.response.GiphyTrendingResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface for two GET endpoints, a paged search and a trending list, each taking the
 * API key as a query parameter.
 */
public interface GiphyAPI {
    /**
     * limit and offset page the results; for example, limit 25 with offset 50 asks for the third
     * block of 25.
     */
    @GET("/v1/gifs/search")
    Call<GiphySearchResponse> search(final @Query("q") String gif,
                                     final @Query("limit") int numberOfResults,
                                     final @Query("offset") int offset,
                                     final @Query("api_key") String giphyApiKey);

    @GET("/v1/gifs/trending")
    Call<GiphyTrendingResponse> getTrendingGif(final @Query("api_key") String giphyApiKey);
}
