/*
 * Supplies a HoroscopeMapper straight from the module's providesHoroscopeMapper, which takes no
 * arguments, so the module is the only state this factory holds.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.mapper.HoroscopeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditMyProfileModule_ProvidesHoroscopeMapperFactory implements Factory<HoroscopeMapper> {
    private final EditMyProfileModule module;

    public EditMyProfileModule_ProvidesHoroscopeMapperFactory(EditMyProfileModule module) {
        this.module = module;
    }

    @Override
    public HoroscopeMapper get() {
        return providesHoroscopeMapper(module);
    }

    public static EditMyProfileModule_ProvidesHoroscopeMapperFactory create(
            EditMyProfileModule module) {
        return new EditMyProfileModule_ProvidesHoroscopeMapperFactory(module);
    }

    public static HoroscopeMapper providesHoroscopeMapper(EditMyProfileModule module) {
        // A null return from the module becomes a NullPointerException; each call asks the module
        // again.
        return Preconditions.checkNotNullFromProvides(module.providesHoroscopeMapper());
    }
}
