/*
 * Forwards profile label reads, writes and removals to the Thrift connector, reading the profile
 * manager's token on every call so that each request carries the token current at that moment.
 */
package com.solrolor.userlabels

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.LabelValue
import io.reactivex.Completable
import io.reactivex.Single

class ThriftUserLabelsRepository constructor(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector
) {

    fun userLabels(): Single<ThriftConnector.UserLabelsResponse> {
        // The second argument is always false here.
        return thriftConnector.getProfileLabels(profileManager.token, false)
    }

    /**
     * setLabel and removeLabel return Completables, which carry no value and only signal whether
     * the connector call finished or failed.
     */
    fun setLabel(key: String, labelValue: LabelValue): Completable {
        return thriftConnector.setProfileLabel(profileManager.token, key, labelValue)
    }

    fun removeLabel(key: String): Completable {
        return thriftConnector.removeProfileLabel(profileManager.token, key)
    }

    companion object {
        private val MOCK_RESPONSE = ThriftConnector.UserLabelsResponse(
            hashMapOf(
                "horoscope" to LabelValue().apply {
                    text = "aries"
                    hidden = false
                },
                "blood_type" to LabelValue().apply {
                    text = "type_a"
                    hidden = false
                }
            )
        )
    }
}
