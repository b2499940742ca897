package com.solrolor.common.api.json.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the json response object for getting advertisement message
 *
 */
public class GetAdMessageResponse extends SolrolorResponse {

    /**
     * Payload of the advertisement message response.
     */
    public static class AdMessage {
        public String link;
        public String description;
        public int translatedId;
    }

    /**
     * Maps the JSON key "data" onto adMessage.
     */
    @SerializedName("data")
    public AdMessage adMessage;
}
