/*
 * Converts between an InstagramModel and the nested maps stored in a Firebase database: one
 * direction reads a DataSnapshot, and the other builds a map to write. Both directions use the
 * same layout. IMAGES and VIDEOS branches are each keyed by media id, and each entry holds
 * CAPTION, PHOTO and THUMB strings, plus VIDEO for videos. The user id is never written into that
 * map; on reading, it is taken from the snapshot's own key.
 */
package com.solrolor.ig.mapper

import com.google.firebase.database.DataSnapshot
import com.solrolor.ig.IGConstants.KEY
import com.solrolor.ig.model.InstagramModel
import com.solrolor.ig.model.Photo
import com.solrolor.ig.model.Video

class InstagramModelFirebaseMapper {

    fun map(dataSnapshot: DataSnapshot): InstagramModel {
        // A snapshot with no key yields an empty user id rather than failing.
        val userId: String = dataSnapshot.key ?: ""
        val photos = mutableListOf<Photo>()
        val videos = mutableListOf<Video>()

        val value = dataSnapshot.getValue()

        // If the root value is anything but a map, such as a missing value, the result is a model
        // with empty lists; entries with non-string keys, non-map values or keys other than IMAGES
        // and VIDEOS are skipped.
        if (value is Map<*, *>) {
            for ((key, value) in value) {
                if (key is String && value is Map<*, *>) {
                    when (key) {
                        KEY.IMAGES -> photos.addAll(mapPhotos(value))
                        KEY.VIDEOS -> videos.addAll(mapVideos(value))
                    }
                }
            }
        }

        return InstagramModel(
                userId = userId,
                photos = photos.sortedByDescending { it.id },
                videos = videos.sortedByDescending { it.id }
        )
    }


    private fun mapPhotos(map: Map<*, *>): Set<Photo> {
        val photos = mutableSetOf<Photo>()

        for ((key, value) in map) {
            if (key is String && value is Map<*, *>) {
                photos.add(mapPhoto(key, value))
            }
        }
        return photos
    }

    private fun mapPhoto(id: String, map: Map<*, *>): Photo {
        return Photo(
                id = id,
                thumb = map[KEY.THUMB].toString(),
                photo = map[KEY.PHOTO].toString(),
                caption = map[KEY.CAPTION].toString()
        )
    }


    private fun mapVideos(map: Map<*, *>): Set<Video> {
        val videos = mutableSetOf<Video>()

        for ((key, value) in map) {
            if (key is String && value is Map<*, *>) {
                videos.add(mapVideo(key, value))
            }
        }
        return videos
    }

    private fun mapVideo(id: String, map: Map<*, *>): Video {
        return Video(
                id = id,
                thumb = map[KEY.THUMB].toString(),
                photo = map[KEY.PHOTO].toString(),
                caption = map[KEY.CAPTION].toString(),
                video = map[KEY.VIDEO].toString()
        )
    }


    /**
     * Overloads resolve by parameter type, so the List versions below are used here, not the Map
     * readers above.
     */
    fun map(instagramModel: InstagramModel): Map<String, Any> {
        val attrs = mutableMapOf<String, Any>()
        attrs.put(KEY.IMAGES, mapPhotos(instagramModel.photos))
        attrs.put(KEY.VIDEOS, mapVideos(instagramModel.videos))
        return attrs
    }

    private fun mapPhotos(photos: List<Photo>): Map<String, Map<String, String>> {
        val photoAttrs = mutableMapOf<String, MutableMap<String, String>>()
        for (photo in photos) {
            val photoAttr = mutableMapOf<String, String>()
            val key = photo.id
            photoAttr[KEY.CAPTION] = photo.caption
            photoAttr[KEY.PHOTO] = photo.photo
            photoAttr[KEY.THUMB] = photo.thumb
            // If two photos share the same id, only the later one is kept, because put replaces
            // the earlier entry.
            photoAttrs.put(key, photoAttr)
        }
        return photoAttrs
    }

    private fun mapVideos(videos: List<Video>): Map<String, Map<String, String>> {
        val videoAttrs = mutableMapOf<String, MutableMap<String, String>>()
        for (video in videos) {
            val videoAttr = mutableMapOf<String, String>()
            val key = video.id
            videoAttr[KEY.CAPTION] = video.caption
            videoAttr[KEY.PHOTO] = video.photo
            videoAttr[KEY.THUMB] = video.thumb
            videoAttr[KEY.VIDEO] = video.video
            videoAttrs.put(key, videoAttr)
        }
        return videoAttrs
    }
}
