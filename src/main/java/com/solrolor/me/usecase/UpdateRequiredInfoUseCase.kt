/*
 * Sends required profile fields (names, nick, gender, birthday) to the server with the current
 * token. When the call succeeds, it posts the raw response on the bus, asks the store to reload
 * available products, and then wraps the response in Result. A failed call skips both side effects
 * and passes the error down the Single.
 */
package com.solrolor.me.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.me.mapper.RequiredProfileInfoMapper
import com.solrolor.sdk.v2.RequiredProfileInfo
import com.solrolor.store.StoreManager

import io.reactivex.Single

class UpdateRequiredInfoUseCase(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val storeManager: StoreManager,
    private val busProvider: BusProvider,
    private val requiredProfileInfoMapper: RequiredProfileInfoMapper
) {

    /**
     * The two doOnSuccess hooks run in order, so the bus post comes before the product reload, and
     * both run before map. The token is evaluated when this method builds the chain.
     */
    fun execute(
        firstName: String? = null,
        nick: String? = null,
        lastName: String? = null,
        gender: SolrolorProfile.Gender? = null,
        birthdayMilis: Long? = null
    ): Single<Result> = thriftConnector
        .updateRequiredInfoRx(profileManager.token, updatedRequiredInfo(firstName, nick, lastName, gender, birthdayMilis))
        .doOnSuccess { busProvider.post(it) }
        .doOnSuccess { storeManager.loadAllAvailableProducts() }
        .map { Result(it) }

    /**
     * All five values go straight to the mapper.
     */
    private fun updatedRequiredInfo(
        firstName: String?,
        nick: String?,
        lastName: String?,
        gender: SolrolorProfile.Gender?,
        birthdayMilis: Long?
    ): RequiredProfileInfo = requiredProfileInfoMapper.map(firstName, nick, lastName, gender, birthdayMilis)

    data class Result(val updateRequiredInfoResponse: ThriftConnector.UpdateRequiredInfoResponse)
}
