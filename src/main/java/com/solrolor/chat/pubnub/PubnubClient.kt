/*
 * Holds the profile manager, Thrift connector, helper, message sender, message and presence
 * handlers and scheduler provider as private constructor properties. The class declares no body.
 */
package com.solrolor.chat.pubnub

import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager

class PubnubClient(private val profileManager: ProfileManager, private val thriftConnector: ThriftConnector, private val pubnubHelper: PubnubHelper,
                   private val pubnubChatMessageSender: PubnubChatMessageSender, private val pubnubMessageHandler: PubnubMessageHandler,
                   private val pubnubPresenceHandler: PubnubPresenceHandler, private val schedulerProvider: SchedulerProvider)
