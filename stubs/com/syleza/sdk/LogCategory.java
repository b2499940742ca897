// Stand-in for part of the push-marketing SDK (com.syleza.sdk, vendor code not in the tree): the
// log categories its files name.
package com.syleza.sdk;

public enum LogCategory {
    INCLUDE_LOCAL_DEBUG, FCM
}
