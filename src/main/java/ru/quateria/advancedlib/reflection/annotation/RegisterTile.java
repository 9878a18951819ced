/*
 * Runtime-retained class annotation pairing a required name with a flag that defaults to true.
 */
package ru.quateria.advancedlib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterTile {

    public boolean needRegister() default true;

    public String name();

}
