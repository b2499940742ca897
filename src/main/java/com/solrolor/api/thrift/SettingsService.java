package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

/**
 * Setting interface
 */
public interface SettingsService {

    /**
     * Return actual settings of application
     * @return ApplicationSettings
     * @throws AuthorizationException, TException
     */
    @Func(oneway = false, value = @Field(id = 1, name = "ex1", required = false))
    ApplicationSettings getApplicationSettings(
            @Field(id=1, name="token", required = false) String token
            ) throws AuthorizationException, TException;

    /**
     * Set up application settings
     * @param settings
     * @throws AuthorizationException, TException
     */
    @Func(oneway = false, value = @Field(id = 1, name = "ex1", required = false))
    void setApplicationSettings(
            @Field(id=1, name="token", required = false) String token,
            @Field(id=2, name="settings", required = false) ApplicationSettings settings
            ) throws AuthorizationException, TException;


    /**
     * Return Xmpp settings of application
     * @return ServerSettings
     * @throws AuthorizationException, TException
     */
    @Func(oneway = false, value = @Field(id = 1, name = "ex1", required = false))
    ServerSettings getServerSettings(
            @Field(id=1, name="token", required = false) String token
    ) throws AuthorizationException, TException;

}
