/*
 * Four fixed summary states, with ordinals following declaration order and HIDDEN first.
 */
package com.solrolor.boost;

public enum SummaryStatus {
  HIDDEN, MATCHES, CHAT_REQUESTS, GIFTS
}
