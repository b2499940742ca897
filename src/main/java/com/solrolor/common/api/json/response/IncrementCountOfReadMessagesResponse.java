package com.solrolor.common.api.json.response;

/**
 * Answer to counting a chat's messages as read.
 */
public class IncrementCountOfReadMessagesResponse extends SolrolorResponse {
}
