/*
 * Ties interest data loading to a lifecycle. On create and on resume it asks the view model for
 * the selected tab and starts the matching repository load; on pause it drops any running load.
 * Each load clears earlier subscriptions first, so at most one is held at a time. Work runs on the
 * io scheduler and is observed on main.
 */
package com.solrolor.interest.phoenix.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.interest.phoenix.repository.ProfilesRepository
import com.solrolor.interest.phoenix.ui.profiles.InterestTab
import com.solrolor.interest.phoenix.viewmodel.InterestViewModel
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

class InterestAppEventHandler(
    private val viewModel: InterestViewModel,
    private val profilesRepository: ProfilesRepository,
    private val schedulerProvider: SchedulerProvider,
) : LifecycleObserver {
    private val disposables = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun loadCreate() {
        load()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadResume() {
        load()
    }

    fun load() {
        // Any tab other than these two loads nothing.
        when (viewModel.selectedTab()) {
            InterestTab.WHO_LIKES_YOU -> loadUserActions()
            InterestTab.YOUR_LIKES -> loadLikes()
            else -> {}
        }
    }

    private fun loadUserActions() {
        disposables.clear()
        disposables.execute(
            profilesRepository.loadUserActions(),
            schedulerProvider
        )
    }

    private fun loadLikes() {
        disposables.clear()
        disposables.execute(
            profilesRepository.loadLikes(),
            schedulerProvider
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun clear() {
        disposables.clear()
    }

    /**
     * Returns whether add accepted the subscription; clear leaves the composite usable, so later
     * loads can still be added after a pause.
     */
    private fun CompositeDisposable.execute(
        completable: Completable,
        schedulerProvider: SchedulerProvider,
    ): Boolean {
        return add(
            completable
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io()).subscribe()
        )
    }
}
