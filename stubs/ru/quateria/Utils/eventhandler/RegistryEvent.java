// Stand-in for the maker's Utils library's marker for event handler classes registered on the buses at start-up.
package ru.quateria.Utils.eventhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegistryEvent {
}
