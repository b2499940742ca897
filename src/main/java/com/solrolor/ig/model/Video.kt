/*
 * Value type for one video entry, with the same fields as Photo plus a video string, and equality
 * and hashing over all five.
 */
package com.solrolor.ig.model

import java.io.Serializable

class Video(
        val id: String,
        val thumb: String,
        val photo: String,
        val caption: String,
        val video: String
) : Serializable {
    /**
     * Video is not related to Photo by type, so a Video never equals a Photo even when their
     * shared fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Video)
            return false
        if (id != other.id)
            return false
        if (thumb != other.thumb)
            return false
        if (photo != other.photo)
            return false
        if (caption != other.caption)
            return false
        if (video != other.video)
            return false

        return true
    }

    /**
     * Folds in the fields in the same order that equals checks them, so equal videos always get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + thumb.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + video.hashCode()
        return result
    }

    override fun toString(): String {
        return "Video(id=$id, thumb=$thumb, photo=$photo, caption=$caption, video=$video)"
    }


}
