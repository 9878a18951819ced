/*
 * Runtime-retained class annotation with a required name, a flag that defaults to true, and a
 * GeoItemBlock class.
 */
package ru.quateria.advancedlib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import software.bernie.geckolib3.item.GeoItemBlock;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterGeoItemBlock {

    // If left out, this is GeoItemBlock itself rather than a subclass, so only custom types need
    // naming.
    public Class<? extends GeoItemBlock> clazz() default GeoItemBlock.class;

    public boolean needRegister() default true;

    public String name();

}
