/*
 * Runtime-retained class annotation holding a required name and a flag, so reflection can read
 * both while the program runs.
 */
package ru.quateria.advancedlib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterBlock {

    // Omitting it yields true, so only a false value must be written out.
    public boolean needRegister() default true;

    public String name();

}
