/*
 * Thrift exception thrown by AdventureService calls, carrying an optional failure reason.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

public class AdventureProcessingException extends Exception {
    @Field(id = 1, name = "reason", required = false)
    public AdventureProcessingErrorReason reason;
}
