/*
 * Retrofit interface that posts a Ticket wrapper as the JSON request body to create one ticket.
 */
package com.solrolor.common.api;

import com.solrolor.common.Ticket;
import com.solrolor.common.api.json.response.ZendeskResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ZendeskAPI {
    @POST("/api/v2/tickets.json")
    Call<ZendeskResponse> createTicket(@Body Ticket ticket);
}
