/*
 * Runtime-retained class annotation with a required name and a flag that is true unless set
 * otherwise.
 */
package ru.quateria.advancedlib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RegisterItem {

    public String name();

    public boolean needRegister() default true;

}
