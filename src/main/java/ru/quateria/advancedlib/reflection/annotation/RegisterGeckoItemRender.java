/*
 * Runtime-retained class annotation whose single member names a GeckoLib GeoItemRenderer subclass;
 * it has no default, so each use must supply one.
 */
package ru.quateria.advancedlib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterGeckoItemRender {

    Class<? extends GeoItemRenderer<?>> renderClass();
}
