/*
 * Each static helper hands one dependency to an already built TaskWorker through its public
 * setter, one helper for each of the four services. The class is abstract, so callers use the
 * helpers directly and never create an instance.
 */
package com.solrolor.scheduler;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.room.CommonOrmService;

import dagger.MembersInjector;

public abstract class TaskWorker_MembersInjector implements MembersInjector<TaskWorker> {
    /**
     * Whatever is passed, null included, reaches the setter unchanged; nothing here checks it.
     */
    public static void injectSetCommonOrmService(TaskWorker taskWorker, CommonOrmService commonOrmService) {
        taskWorker.setCommonOrmService(commonOrmService);
    }

    public static void injectSetProfileManager(TaskWorker taskWorker, ProfileManager profileManager) {
        taskWorker.setProfileManager(profileManager);
    }

    public static void injectSetBusProvider(TaskWorker taskWorker, BusProvider busProvider) {
        taskWorker.setBusProvider(busProvider);
    }

    public static void injectSetThriftConnector(TaskWorker taskWorker, ThriftConnector thriftConnector) {
        taskWorker.setThriftConnector(thriftConnector);
    }
}
