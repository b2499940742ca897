package com.solrolor.slotmachine

object Constants {

    /**
     * Slot machine language codes; tw and cn are the app's own codes for the two Chinese
     * variants.
     */
    object LANGUAGE {
        val KOREAN = "ko"
        val MALAY = "my"
        val INDONESIAN = "id"
        val TRADITIONAL_CHINESE = "tw"
        val SIMPLIFIED_CHINESE = "cn"
        val DEFAULT = "en"
    }

    object POINTS {
        val POINTS_0 = 0
        val POINTS_100 = 100
        val POINTS_250 = 250
        val POINTS_500 = 500
    }

    /**
     * Slot machine states.
     */
    enum class STATUS {
        SHOW,
        AVAILABLE,
        UNAVAILABLE
    }

    /**
     * Placeholder tokens of the URL templates.
     */
    object TAG {
        val LANGUAGE = "<language>"
        val POINTS = "<reward>"
    }

    /**
     * Tokens in the slot machine page's URLs.
     */
    object URL {
        val CLAIM_REWARD = "claim-reward"
    }
}
