/*
 * Memberless marker for classes, kept at runtime so reflection can test whether it is present.
 */
package ru.quateria.advancedlib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RegisterZenScript {

}
