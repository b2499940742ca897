package com.solrolor.connect

/**
 * The banner shown on top of the connect list.
 */
enum class BannerType {
    NONE,
    NPS,
    OFFLINE
}
