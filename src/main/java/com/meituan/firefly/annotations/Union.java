/*
 * Runtime-retained marker annotation with no members, readable through reflection.
 */
package com.meituan.firefly.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Union {

}
