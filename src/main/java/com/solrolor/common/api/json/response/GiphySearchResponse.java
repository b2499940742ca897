/*
 * Search reply type that adds nothing to the shared Giphy response fields.
 */
package com.solrolor.common.api.json.response;

public class GiphySearchResponse extends GiphyResponse {

}
