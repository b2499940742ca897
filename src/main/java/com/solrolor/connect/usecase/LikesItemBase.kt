package com.solrolor.connect.usecase

import com.solrolor.sdk.v2.UserAction

/**
 * One like of the likes-me list, as LikesMeManager hands it on: the server's [UserAction].
 */
typealias LikesItemBase = UserAction
