package com.solrolor.connect.model.messageevent

/**
 * The class of data depends on type: a Params, Int, SolrolorContact, Boolean or Unit.
 */
abstract class MessageEvent protected constructor(val type: Type, val data: Any?) {

    enum class Type {
        NAVIGATE_TO_CONTACT,
        SACRIFICE_CONTACT,
        CANCEL_SACRIFICE,
        GO_PREMIUM,
        COLLECT_REWARD,
        NAVIGATE_TO_LIKES,
        SHOW_STORE_POPUP,
        NAVIGATE_TO_OFFLINE_MATCHMAKING,
        NAVIGATE_TO_NPS,
        NAVIGATE_TO_MATCHMAKER_INTRODUCTION
    }
}
