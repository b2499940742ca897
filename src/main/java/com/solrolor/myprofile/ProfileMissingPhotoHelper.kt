/*
 * Works out how many more images a profile should add to reach four, counting the avatar as one
 * image. `getMissingPhotoCount` subtracts the total from `getTotalPhotosCount` from that target.
 * For example, an avatar plus one photo gives a total of 2 and a result of 2.
 */
package com.solrolor.myprofile

import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.sdk.v2.FullUserProfile

class ProfileMissingPhotoHelper {
    companion object {
        /**
         * This target counts the avatar together with the photos.
         */
        private const val MIN_PHOTOS = 4
    }

    fun getMissingPhotoCount(profile: SolrolorProfile?, fullUserProfile: FullUserProfile?): Int {
        val totalPhotosCount = getTotalPhotosCount(profile, fullUserProfile)
        val neededPhotos = MIN_PHOTOS - totalPhotosCount
        // When the target is met exactly, the result is 1 rather than 0. For example, an avatar
        // plus three photos gives 1.
        return if (neededPhotos == 0) 1 else neededPhotos
    }

    /**
     * Avatar + photos
     */
    private fun getTotalPhotosCount(profile: SolrolorProfile?, fullUserProfile: FullUserProfile?): Int {
        var hasAvatar : Boolean
        var photos: Boolean
        // `fullUserProfile` takes precedence whenever it is non-null, and `profile` is then
        // ignored.
        return if (fullUserProfile != null) {
            // An empty avatar string counts as no avatar.
            hasAvatar = !fullUserProfile.avatar.isNullOrEmpty()
            photos = fullUserProfile.photos != null && fullUserProfile.photos.isNotEmpty()
            val avatarCount = if (hasAvatar) 1 else 0
            val photosCount = if (photos) fullUserProfile.photos.size else 0

            avatarCount + photosCount
        } else if (profile != null) {
            hasAvatar = !profile.avatar.isNullOrEmpty()
            photos = profile.photos != null && profile.photos.isNotEmpty()
            val avatarCount = if (hasAvatar) 1 else 0
            val photosCount = if (photos) profile.photos.size else 0

            avatarCount + photosCount
        } else {
            // With neither profile given, the total is 0, so `getMissingPhotoCount` returns 4.
            0
        }
    }
}
