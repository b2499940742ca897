/*
 * Builds a COLLECT_REWARD event whose data is the bare points Int, with no Params wrapper.
 */
package com.solrolor.connect.model.messageevent

class CollectRewardMessageEvent private constructor(type: Type, points: Int) : MessageEvent(type, points) {

    companion object {
        fun create(points: Int): CollectRewardMessageEvent {
            return CollectRewardMessageEvent(MessageEvent.Type.COLLECT_REWARD, points)
        }
    }
}
