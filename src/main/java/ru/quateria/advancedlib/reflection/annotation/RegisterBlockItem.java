/*
 * Runtime-retained class annotation with a required name, a flag that defaults to true, and a
 * required class limited to ItemBlock types.
 */
package ru.quateria.advancedlib.reflection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.item.ItemBlock;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterBlockItem {

    public String name();

    public boolean needRegister() default true;

    // The compiler rejects any class literal here that is not ItemBlock or one of its subclasses.
    public Class<? extends ItemBlock> itemClassName();

}
