/*
 * Runtime-retained annotation carrying a numeric id, a name and a required flag that defaults to
 * true.
 */
package com.meituan.firefly.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Field {

    short id();

    String name();

    boolean required() default true;

}
