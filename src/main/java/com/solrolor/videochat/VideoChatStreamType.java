/*
 * Defines three kinds of video chat stream as plain constants with no fields or behaviour.
 */
package com.solrolor.videochat;

public enum VideoChatStreamType {
    VISIBLE,
    NO_FACE,
    NSFW
}
