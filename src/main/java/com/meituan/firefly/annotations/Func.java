/*
 * Runtime-retained annotation that lists Field annotations (empty by default) and a oneway flag
 * that defaults to false.
 */
package com.meituan.firefly.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Func {

    Field[] value() default {};

    boolean oneway() default false;
}
