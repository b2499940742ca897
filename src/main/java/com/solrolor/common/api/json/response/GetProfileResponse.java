package com.solrolor.common.api.json.response;

import java.io.Serializable;

/**
 * A user's profile as the REST API returns it.
 */
public class GetProfileResponse extends SolrolorResponse {

    public static class Profile implements Serializable {

        public Image[] images;

        public static class Image implements Serializable {
            public String id;
            public String url;
            public String thumbnailUrl;
        }
    }
}
