/*
 * Empty class: it declares no fields, methods or behaviour.
 */
package ru.quateria.advancedlib.event;

public class ServerEvent {
}
