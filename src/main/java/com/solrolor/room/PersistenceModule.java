/*
 * Builds the app's single Room database and the persistence objects that sit on it, for Dagger to
 * inject. Each provider is @Singleton, so within one component the database is opened once and
 * both CommonOrmService and the special-info repository share that instance.
 */
package com.solrolor.room;

import androidx.room.Room;

import com.solrolor.Application;
import com.solrolor.todaysspecial.local.RoomTodaysSpecialInfoRepository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class PersistenceModule {

    /**
     * Queries may run on the main thread, as the callers of CommonOrmService do.
     */
    @Provides
    @Singleton
    AppDatabase provideAppDatabase(Application application) {
        return Room.databaseBuilder(application, AppDatabase.class, AppDatabase.DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    @Provides
    @Singleton
    CommonOrmService provideCommonOrmService(AppDatabase database) {
        return new CommonOrmService(database);
    }

    @Provides
    @Singleton
    RoomTodaysSpecialInfoRepository providesRoomTodaysSpecialRepository(AppDatabase database) {
        // The repository receives only the DAO taken from the shared database, not the database
        // itself.
        return new RoomTodaysSpecialInfoRepository(database.getTodaysSpecialInfoDao());
    }
}
