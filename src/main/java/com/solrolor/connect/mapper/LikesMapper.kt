/*
 * Summarises a collection of likes into one LikesItem. An empty collection gives an empty marker;
 * otherwise the item holds the first like's profile name and avatar plus the total count.
 */
package com.solrolor.connect.mapper

import com.solrolor.connect.model.item.LikesItem
import com.solrolor.sdk.v2.UserAction

class LikesMapper {
    fun map(likes: Collection<*>, hasBlur: Boolean): LikesItem {
        val item = likes.toList()

        return if (item.isEmpty()) {
            LikesItem.createEmpty(hasBlur)
        } else {
            // Only the first element is read, and it must be a UserAction or the cast throws.
            val userAction = item[0] as UserAction
            val name = userAction.profile.firstName
            val imageUrl = userAction.profile.avatar
            LikesItem.create(name, imageUrl, hasBlur, likes.size)
        }
    }
}
