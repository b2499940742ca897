package com.solrolor.common.http;

import okhttp3.Interceptor;

/**
 * Supplies the network inspector's OkHttp interceptor for the Thrift client. This build has no
 * network inspector, so there is none.
 */
public class InterceptorInitializer {

    public static Interceptor getStethoInterceptor() {
        return null;
    }
}
