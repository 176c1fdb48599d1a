/*
 * Stand-in for ActiveAndroid's @Column annotation (ActiveAndroid is not served by the package registry).
 * Written from this app's models only: it names the table column a Model field maps to.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();
}
