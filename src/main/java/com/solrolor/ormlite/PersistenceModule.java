/*
 * Supplies a singleton DatabaseHelper, fetched through OpenHelperManager for the Application, and
 * a singleton CommonOrmService built on that helper. PersistenceModule$$ModuleAdapter wires both
 * methods into the object graph.
 */
package com.solrolor.ormlite;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.solrolor.Application;

import javax.inject.Singleton;

public class PersistenceModule {

    @Singleton
    DatabaseHelper provideDatabaseHelper(Application application) {
        return OpenHelperManager.getHelper(application, DatabaseHelper.class);
    }

    @Singleton
    CommonOrmService provideCommonOrmService(DatabaseHelper helper) {
        return new CommonOrmService(helper);
    }
}
