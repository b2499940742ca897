/*
 * Declares the background screen's types. Params holds no data, and ViewState is an immutable
 * value made of an avatar string and three display flags, with equals, hashCode and toString
 * written by hand over those same four fields.
 */
package com.solrolor.videochat.background

class Background {

    object Params

    class ViewState(
        val avatar: String,
        val showProfileImage: Boolean,
        val showProfileStream: Boolean,
        val showMatchStream: Boolean
    ) {

        /**
         * Two states are equal only when all four fields match, and the avatar is compared with
         * string equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewState) return false

            if (avatar != other.avatar) return false
            if (showProfileImage != other.showProfileImage) return false
            if (showProfileStream != other.showProfileStream) return false
            return showMatchStream == other.showMatchStream
        }

        /**
         * Each flag adds 1 or 0 after multiplying by 31. For an avatar hash h with flags true,
         * false, true, this gives 29791h + 962 with Int wrap-around, so the result agrees with
         * equals.
         */
        override fun hashCode(): Int {
            var result = avatar.hashCode()
            result = 31 * result + (if (showProfileImage) 1 else 0)
            result = 31 * result + (if (showProfileStream) 1 else 0)
            result = 31 * result + (if (showMatchStream) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ViewState(avatar=$avatar, showProfileImage=$showProfileImage, " +
                    "showProfileStream=$showProfileStream, showMatchStream=$showMatchStream)"
        }
    }
}
