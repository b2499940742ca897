/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package com.meituan.firefly;

public interface Interceptor {}
