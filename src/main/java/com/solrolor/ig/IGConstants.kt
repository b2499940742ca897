package com.solrolor.ig

/**
 * Names and addresses of the Instagram API (v1) that the app reads its user's photos from.
 */
object IGConstants {

    /**
     * The Instagram app registration of this app: its client id and the redirect addresses of the
     * sign-in page.
     */
    val CLIENT_ID = "YOUR_INSTAGRAM_CLIENT_ID"
    val REDIRECT_URI = "https://app.example/instagram/redirect"
    val REDIRECT_URI_2 = "https://www.app.example/instagram/redirect"

    object URL {
        val IG_BASE_URL = "https://api.instagram.com/"
        /**
         * The sign-in page; the token comes back in the redirect's fragment.
         */
        val AUTH_BASE_URL =
            "https://api.instagram.com/oauth/authorize/?client_id=<client_id>&redirect_uri=<redirect_uri>&response_type=token"
        val IG_WEB_SITE = "https://www.instagram.com/"
    }

    /**
     * Placeholders of AUTH_BASE_URL.
     */
    object TAG {
        val CLIENT_ID = "<client_id>"
        val REDIRECT_URI = "<redirect_uri>"
    }

    /**
     * Keys of the API's JSON and of the model kept in Firebase.
     */
    object KEY {
        val DATA = "data"
        val META = "meta"
        val CODE = "code"
        val ERROR_TYPE = "error_type"
        val TYPE = "type"
        val IMAGE = "image"
        val VIDEO = "video"
        val IMAGES = "images"
        val VIDEOS = "videos"
        val CAPTION = "caption"
        val TEXT = "text"
        val LINK = "link"
        val ID = "id"
        val PHOTO = "photo"
        val THUMB = "thumb"
    }

    object ERROR_TYPE {
        /**
         * The error type of an expired or revoked access token.
         */
        val AUTHORIZATION = "OAuthAccessTokenException"
    }

    /**
     * Parameters of the sign-in redirect.
     */
    object PARAM {
        val ACCESS_TOKEN = "access_token"
        val ERROR = "error"
        val ERROR_DESCRIPTION = "error_description"
        val ERROR_REASON = "error_reason"
    }

    object DB {
        val FIREBASE_REFERENCE = "instagram"
    }

    /**
     * Suffixes that turn a post's link into the address of its image.
     */
    object URL_CREATOR {
        val PHOTO = "media/?size=l"
        val THUMB = "media/?size=t"
    }
}
