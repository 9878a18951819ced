/*
 * Runtime-retained class annotation naming a TileEntitySpecialRenderer subclass; the member has no
 * default, so every use must give one.
 */
package ru.quateria.advancedlib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterGeckoTileRender {

    // The bound uses the raw type, so a renderer with any generic argument is accepted.
    Class<? extends TileEntitySpecialRenderer> renderClass();
}
