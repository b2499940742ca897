/*
 * Empty response type; the create-ticket call maps none of the reply's fields.
 */
package com.solrolor.common.api.json.response;

public class ZendeskResponse {

}
