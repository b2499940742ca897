package com.solrolor.common.api.json.response;

/**
 * Answer to a photo deletion.
 */
public class DeletePhotoResponse extends SolrolorResponse {
}
