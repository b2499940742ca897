/*
 * Supplies the allow-access screen's dependencies to Dagger from the fragment and params passed
 * into the constructor, and builds the screen's ViewModel through the injected factory.
 */
package com.solrolor.videochat.allowaccess.di

import androidx.lifecycle.ViewModelProviders
import com.solrolor.videochat.allowaccess.AllowAccess
import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment
import com.solrolor.videochat.allowaccess.viewmodel.AllowAccessViewModel
import com.solrolor.videochat.allowaccess.viewmodel.AllowAccessViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class AllowAccessModule(
    private val allowAccessFragment: AllowAccessFragment,
    private val params: AllowAccess.Params
) {

    @Provides
    fun providesParams() = params

    /**
     * Unscoped, so each injection point gets its own new CompositeDisposable.
     */
    @Provides
    fun providesDisposable() = CompositeDisposable()

    @Provides
    fun providesAllowAccessFragment() = allowAccessFragment

    /**
     * Fetched from the fragment's ViewModel store, so repeated calls for one fragment return the
     * same instance.
     */
    @Provides
    fun providesAllowAccessViewModel(allowAccessViewModelFactory: AllowAccessViewModelFactory): AllowAccessViewModel {
        return ViewModelProviders.of(allowAccessFragment, allowAccessViewModelFactory)
            .get(AllowAccessViewModel::class.java)
    }
}
