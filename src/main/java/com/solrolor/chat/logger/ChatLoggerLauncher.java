/*
 * A final class with no fields or methods beyond the default constructor, which its Dagger factory
 * calls.
 */
package com.solrolor.chat.logger;

public final class ChatLoggerLauncher {
}
