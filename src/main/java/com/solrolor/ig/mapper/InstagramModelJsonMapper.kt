/*
 * Builds an InstagramModel from a Gson JsonObject whose DATA array lists media entries, sorting
 * each entry into photos or videos by its TYPE field. For both kinds, the photo and thumb URLs
 * come from the entry's LINK passed through IGMediaUrlCreator. The caption is accepted in either
 * of two shapes. Unlike the Firebase reader, the result keeps the array's order instead of sorting
 * by id.
 */
package com.solrolor.ig.mapper

import com.google.gson.JsonObject
import com.solrolor.ig.IGConstants.KEY
import com.solrolor.ig.IGMediaUrlCreator
import com.solrolor.ig.model.InstagramModel
import com.solrolor.ig.model.Photo
import com.solrolor.ig.model.Video

class InstagramModelJsonMapper {

    fun map(userName: String, jsonObject: JsonObject): InstagramModel {
        val data = jsonObject.get(KEY.DATA).asJsonArray
        val photos = mutableListOf<Photo>()
        val videos = mutableListOf<Video>()


        // Non-object elements, entries without a TYPE or with a null TYPE, and types other than
        // IMAGE or VIDEO are all dropped silently.
        for (obj in data) {
            if (obj !is JsonObject) {
                continue
            }
            if (obj.has(KEY.TYPE) && !(obj.get(KEY.TYPE).isJsonNull)) {
                when (obj.get(KEY.TYPE).asString) {
                    KEY.IMAGE -> photos.add(mapPhoto(obj))
                    KEY.VIDEO -> videos.add(mapVideo(obj))
                }
            }
        }
        return InstagramModel(userId = userName, photos = photos, videos = videos)
    }

    private fun mapPhoto(obj: JsonObject): Photo {
        val mediaUrlCreator = IGMediaUrlCreator()
        var caption = ""
        val cap = obj.get(KEY.CAPTION)
        if (cap != null && !cap.isJsonNull) {
            // The caption may be an object carrying its text under TEXT, or a plain value read as
            // a string; a missing or null caption, or a missing or null TEXT, leaves it empty.
            if (cap is JsonObject) {
                caption = cap.get(KEY.TEXT)?.takeIf { !it.isJsonNull }?.asString ?: ""
            } else {
                caption = cap.asString
            }
        }
        val url = obj.get(KEY.LINK).asString
        val photoUrl = mediaUrlCreator.getPhoto(url)
        val thumbUrl = mediaUrlCreator.getThumb(url)
        val photo = Photo(
                id = obj.get(KEY.ID).asString,
                photo = photoUrl,
                thumb = thumbUrl,
                caption = caption
        )
        return photo
    }


    private fun mapVideo(obj: JsonObject): Video {
        val mediaUrlCreator = IGMediaUrlCreator()
        var caption = ""
        val cap = obj.get(KEY.CAPTION)
        if (cap != null && !cap.isJsonNull) {
            if (cap is JsonObject) {
                caption = cap.get(KEY.TEXT)?.takeIf { !it.isJsonNull }?.asString ?: ""
            } else {
                caption = cap.asString
            }
        }


        val url = obj.get(KEY.LINK).asString
        val photoUrl = mediaUrlCreator.getPhoto(url)
        val thumbUrl = mediaUrlCreator.getThumb(url)
        val video = Video(
                id = obj.get(KEY.ID).asString,
                photo = photoUrl,
                thumb = thumbUrl,
                caption = caption,
                video = "tbd"
        )
        return video
    }

}
