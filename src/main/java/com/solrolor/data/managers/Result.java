/*
 * Success flag that RetriableManager.onResultEvent checks before processing or retrying.
 */
package com.solrolor.data.managers;

public interface Result {

    public boolean isSuccessful();

}
