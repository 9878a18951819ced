/*
 * Memberless marker annotation, allowed only on fields and kept for runtime reflection.
 */
package ru.quateria.advancedlib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterInstance {

}
