package com.solrolor.common.api.json.response;

/**
 * Answer to a photo upload: the profile with its photos after the upload.
 */
public class UpdateImageResponse extends SolrolorResponse {

    public GetProfileResponse.Profile profile;
}
