/*
 * Holds one user's photos and videos as a serializable value, with equality and hashing over all
 * three fields.
 */
package com.solrolor.ig.model

import java.io.Serializable

class InstagramModel(
        val userId: String,
        val photos: List<Photo> = mutableListOf(),
        val videos: List<Video> = mutableListOf()
) : Serializable {

    /**
     * Only photos are checked, so a model with videos but no photos counts as empty.
     */
    fun isEmpty(): Boolean {
        return photos.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return photos.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is InstagramModel)
            return false
        if (userId != other.userId)
            return false
        // List equality depends on order, so the same photos in a different order make two models
        // unequal.
        if (photos != other.photos)
            return false
        if (videos != other.videos)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + photos.hashCode()
        result = 31 * result + videos.hashCode()
        return result
    }

    override fun toString(): String {
        return "InstagramModel(userId=$userId, photos=$photos, videos=$videos)"
    }


}
