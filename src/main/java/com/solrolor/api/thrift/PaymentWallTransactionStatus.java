/*
 * Transaction states with wire codes IN_PROGRESS 1, SUCCESS 2 and FAIL 3, used by
 * PaymentWallTransactionInfo.status. findByValue maps a received code back.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum PaymentWallTransactionStatus
{
    IN_PROGRESS(1),
    SUCCESS(2),
    FAIL(3);

    private final int value;

    private PaymentWallTransactionStatus(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private static final Map<Integer, PaymentWallTransactionStatus> map = new HashMap<Integer, PaymentWallTransactionStatus>();

    public static PaymentWallTransactionStatus findByValue(int value)
    {
        // Any code outside 1 to 3 returns null, not FAIL.
        return map.get(Integer.valueOf(value));
    }

    static
    {
        map.put(Integer.valueOf(1), IN_PROGRESS);
        map.put(Integer.valueOf(2), SUCCESS);
        map.put(Integer.valueOf(3), FAIL);
    }
}
