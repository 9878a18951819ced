package ru.quateria.advancedlib.client.fonts;

/**
 * How a drawn thing sits against its x and y: from its left edge (DEFAULT), centred on x
 * (CENTERED), centred on x and y (ALIGN_CENTER), or ending at x (LEFT).
 */
public enum PlaceType {
    DEFAULT,
    CENTERED,
    ALIGN_CENTER,
    /**
     * Despite its name, LEFT puts the thing's right edge at x.
     */
    LEFT
}
