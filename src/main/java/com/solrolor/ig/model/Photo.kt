/*
 * Value type for one photo entry, equal to another photo only when id, thumb, photo and caption
 * all match.
 */
package com.solrolor.ig.model

import java.io.Serializable

class Photo(
        val id: String,
        val thumb: String,
        val photo: String,
        val caption: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Photo)
            return false
        if (id != other.id)
            return false
        if (thumb != other.thumb)
            return false
        if (photo != other.photo)
            return false
        if (caption != other.caption)
            return false

        return true
    }

    /**
     * Combines the same four fields as equals using the usual 31 multiplier, so equal photos get
     * equal hashes, which the Firebase mapper's sets depend on.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + thumb.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + caption.hashCode()
        return result
    }

    override fun toString(): String {
        return "Photo(id=$id, thumb=$thumb, photo=$photo, caption=$caption)"
    }


}
