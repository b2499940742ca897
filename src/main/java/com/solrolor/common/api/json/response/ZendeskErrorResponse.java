/*
 * Empty response type with no fields to map from JSON.
 */
package com.solrolor.common.api.json.response;

public class ZendeskErrorResponse {

}
