/*
 * Supplies ViewModelProvider with a CameraSetupViewModel assembled from the dependencies held by
 * this factory. The params, reducer and five interactors are passed through in the order the view
 * model's constructor expects.
 */
package com.solrolor.videochat.camerasetup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.videochat.camerasetup.CameraSetup
import com.solrolor.videochat.camerasetup.common.CameraSetupViewStateReducer
import com.solrolor.videochat.camerasetup.interactor.BackClickInteractor
import com.solrolor.videochat.camerasetup.interactor.FilterClickInteractor
import com.solrolor.videochat.camerasetup.interactor.GenderClickInteractor
import com.solrolor.videochat.camerasetup.interactor.RegionClickInteractor
import com.solrolor.videochat.camerasetup.interactor.SwipeToStartClickInteractor

class CameraSetupViewModelFactory(
        private val params: CameraSetup.Params,
        private val reducer: CameraSetupViewStateReducer,
        private val backClickInteractor: BackClickInteractor,
        private val swipeToStartClickInteractor: SwipeToStartClickInteractor,
        private val genderClickInteractor: GenderClickInteractor,
        private val regionClickInteractor: RegionClickInteractor,
        private val filterClickInteractor: FilterClickInteractor
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so every call builds a new CameraSetupViewModel whatever class was
     * requested.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val viewModel = CameraSetupViewModel(
                params,
                reducer,
                backClickInteractor,
                swipeToStartClickInteractor,
                genderClickInteractor,
                regionClickInteractor,
                filterClickInteractor
        )
        // T is erased at runtime, so this cast is unchecked and cannot fail here. Callers must
        // request CameraSetupViewModel, or the mismatch surfaces where they use the result.
        return viewModel as T
    }

}
