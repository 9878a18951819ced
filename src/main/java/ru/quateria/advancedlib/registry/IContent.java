/*
 * Content piece with common and client setup, a name and an owning registry.
 */
package ru.quateria.advancedlib.registry;

public interface IContent {
    void initCommon();

    void initClient();

    String getName();

    IRegistry getRegistry();
}
