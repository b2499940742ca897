/*
 * Emits the stateless view state exactly once for any launch params, since the screen keeps no
 * rendered state.
 */
package com.solrolor.randomchat.common

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.randomchat.RandomChat
import io.reactivex.Observable

class RandomChatViewStateReducer() :
    SolrolorArchitecture.Reducer<RandomChat.Params, RandomChat.ViewState> {
    override fun reduce(params: RandomChat.Params): Observable<RandomChat.ViewState> {
        return Observable.just(RandomChat.ViewState)
    }
}
