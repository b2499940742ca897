/*
 * Supplies the random chat graph with the fragment's params, a scoped disposable container, the
 * fragment itself and its view model; the fragment builds this module during injection, passing
 * params derived from its own arguments.
 */
package com.solrolor.randomchat.di

import androidx.lifecycle.ViewModelProviders
import com.solrolor.randomchat.RandomChat
import com.solrolor.randomchat.ui.RandomChatFragment
import com.solrolor.randomchat.viewmodel.RandomChatViewModel
import com.solrolor.randomchat.viewmodel.RandomChatViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class RandomChatModule(
    private val params: RandomChat.Params,
    private val randomChatFragment: RandomChatFragment
) {

    @Provides
    fun providesParams() = params

    @Provides
    @RandomChatScope
    fun providesDisposable() = CompositeDisposable()

    @Provides
    @RandomChatScope
    fun providesRandomChatActivity() = randomChatFragment

    /**
     * Looked up through the fragment's ViewModel store, so repeated lookups for the same fragment
     * return the stored instance rather than creating another one.
     */
    @Provides
    @RandomChatScope
    fun providesRandomChatViewModel(randomChatViewModelFactory: RandomChatViewModelFactory) = ViewModelProviders.of(
        randomChatFragment, randomChatViewModelFactory
    ).get(RandomChatViewModel::class.java)

}
