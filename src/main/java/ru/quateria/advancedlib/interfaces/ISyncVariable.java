/*
 * Empty marker interface with no members, so implementing it adds no behavior.
 */
package ru.quateria.advancedlib.interfaces;

public interface ISyncVariable {
}
