/*
 * Sends a height and tagline update to the server through the Thrift connector, using the
 * profile's current token. It then wraps the server's reply in a Result.
 */
package com.solrolor.me.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.me.mapper.AdditionalProfileInfoMapper

import io.reactivex.Single

class UpdateAdditionalInfoUseCase(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val busProvider: BusProvider,
    private val additionalProfileInfoMapper: AdditionalProfileInfoMapper
) {

    /**
     * Either argument may be left as null, and the mapper decides how nulls appear in the request.
     * The token is read when execute is called, not when the Single is subscribed.
     */
    fun execute(height: Int? = null, tagline: String? = null): Single<Result> =
        thriftConnector
            .updateAdditionalInfoRx(
                profileManager.token,
                additionalProfileInfoMapper.map(height, tagline)
            ).map { Result(it) }

    data class Result(val updateAdditionalInfoResponse: ThriftConnector.UpdateAdditionalInfoResponse)
}
