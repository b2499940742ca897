/*
 * Converts SDK short profiles into Like items and pairs each one with a fact from
 * LikeFactProvider.
 */
package com.solrolor.likes

import com.solrolor.likes.model.Like
import com.solrolor.sdk.v2.ShortUserProfile

class LikesMapper(private val likeFactProvider: LikeFactProvider) {
    fun map(shortUserProfile: ShortUserProfile): Like {
        val id = shortUserProfile.userId.toString()
        // A missing name or avatar becomes an empty string.
        val name = shortUserProfile.firstName ?: ""
        val photo = shortUserProfile.avatar ?: ""
        val fact = likeFactProvider.generateFactForContact(shortUserProfile)
        return Like(
            id,
            name,
            photo,
            fact
        )
    }

    fun map(list: Collection<ShortUserProfile?>): List<Like> {
        val result = mutableListOf<Like>()
        // Null entries are skipped and order is kept, so [a, null, b] gives two Likes.
        for (profile in list) {
            profile?.let {
                result.add(
                    map(it)
                )
            }
        }
        return result
    }
}
