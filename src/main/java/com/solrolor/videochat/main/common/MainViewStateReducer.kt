/*
 * Turns Main.Params into view states; the stream completes at once without emitting one.
 */
package com.solrolor.videochat.main.common

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.main.Main

import io.reactivex.Observable

/**
 * Because reduce emits nothing, render in MainViewBinder is never reached through it.
 */
class MainViewStateReducer : SolrolorArchitecture.Reducer<Main.Params, Main.ViewState> {

    override fun reduce(params: Main.Params): Observable<Main.ViewState> = Observable.empty()

}
