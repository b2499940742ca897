/*
 * Builds the likes feature's objects by hand: a fact provider from a context, a mapper from that
 * provider, and a view-model factory from the likes use case and a metrics reporter.
 */
package com.solrolor.likes.di

import android.content.Context
import com.solrolor.likes.LikeFactProvider
import com.solrolor.likes.LikesMapper
import com.solrolor.likes.LikesViewModelFactory
import com.solrolor.likes.usecase.GetLikesUseCase
import com.solrolor.report.MetricsReporter

class LikesModule {

    fun providesLikesFactProvider(context: Context): LikeFactProvider {
        return LikeFactProvider(context)
    }

    /**
     * The mapper needs the provider, so callers get it from providesLikesFactProvider first.
     */
    fun provideLikesMapper(likeFactProvider: LikeFactProvider): LikesMapper {
        return LikesMapper(likeFactProvider)
    }

    fun providesLikesViewModelFactory(getLikesUseCase: GetLikesUseCase, metricsReporter: MetricsReporter): LikesViewModelFactory {
        return LikesViewModelFactory(getLikesUseCase, metricsReporter)
    }
}
