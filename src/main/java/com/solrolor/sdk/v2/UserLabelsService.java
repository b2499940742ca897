/*
 * Declares the remote calls for reading, setting and removing profile labels. Each call takes a
 * UserContext for the caller and may throw AuthorizationException or TException.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.Map;

import org.apache.thrift.TException;

/**
 * Labels of the user's profile (/v2/labels).
 */
public interface UserLabelsService {
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    Map<String, LabelValue> getProfileLabels(@Field(id = 1, required = false, name = "context") UserContext context,
            @Field(id = 2, required = false, name = "onlyPublicLabels") Boolean onlyPublicLabels)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void removeProfileLabel(@Field(id = 1, required = false, name = "context") UserContext context,
            @Field(id = 2, required = false, name = "label") String label)
            throws AuthorizationException, TException;

    /**
     * The parameter ids 1 to 3, not the Java positions, place each argument in the request, so the
     * ids must stay as they are.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void setProfileLabel(@Field(id = 1, required = false, name = "context") UserContext context,
            @Field(id = 2, required = false, name = "label") String label,
            @Field(id = 3, required = false, name = "value") LabelValue value)
            throws AuthorizationException, TException;
}
