/*
 * Common shape of search and trending replies: a raw list of gif entries, a pagination block with
 * counts and offset, and a meta block with a status. Each of these classes has a readable toString
 * for logging.
 */
package com.solrolor.common.api.json.response;

import java.util.List;

public class GiphyResponse {

    /**
     * The list of gifs
     */
    public List<Object> data;

    public Pagination pagination;
    public Meta meta;

    public static class Pagination {
        public int total_count;
        public int count;
        public int offset;

        @Override
        public String toString() {
            return "Pagination{" +
                "total_count=" + total_count +
                ", count=" + count +
                ", offset=" + offset +
                '}';
        }
    }

    public static class Meta {
        public int status;

        @Override
        public String toString() {
            return "Meta{" +
                "status=" + status +
                '}';
        }
    }

    @Override
    public String toString() {
        // Calls data.toString directly, so data must be non-null here, while a null pagination or
        // meta prints as null.
        return "GiphyResponse{" +
            "data=" + data.toString() +
            ", pagination=" + pagination +
            ", meta=" + meta +
            '}';
    }
}
