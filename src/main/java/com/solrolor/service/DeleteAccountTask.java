/*
 * Abstract ConcurrentAsyncTask subtype that adds no members of its own.
 */
package com.solrolor.service;

import com.solrolor.multithreading.ConcurrentAsyncTask;

public abstract class DeleteAccountTask extends ConcurrentAsyncTask {

}
