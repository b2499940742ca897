/*
 * Emits the single ViewState object once and completes, whatever the params, so the screen only
 * ever receives one state.
 */
package com.solrolor.videochat.camerasetup.common

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.camerasetup.CameraSetup
import io.reactivex.Observable

class CameraSetupViewStateReducer : SolrolorArchitecture.Reducer<CameraSetup.Params, CameraSetup.ViewState> {

    override fun reduce(params: CameraSetup.Params): Observable<CameraSetup.ViewState> =
        Observable.just(CameraSetup.ViewState)
}
