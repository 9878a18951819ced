/*
 * Holds an immutable id, colour and set of name forms, and exposes them. getCorrectName hands an
 * amount and the single, double and plural forms to NameUtils.getCorrectName to pick the wording.
 * getTextColor turns the wrapped colour into hex text through ColorUtils.colorToHex.
 */
package ru.quateria.advancedlib.utils;

import java.awt.Color;

import ru.quateria.advancedlib.client.fonts.ColorUtils;
import ru.quateria.advancedlib.client.utils.NameUtils;

public class NameVariants {
    /**
     * Each field is set once, in the constructor; name is kept apart from the three
     * amount-dependent forms.
     */
    private final String id, name, singleName, pluralName;
    private final String doubleName;
    public String getPluralName() {
        return pluralName;
    }

    public String getDoubleName() {
        return doubleName;
    }

    public String getId() {
        return id;
    }

    private final SerializableColor serializableColor;

    public Color getColor() {
        return serializableColor.getColor();
    }

    public String getCorrectName(int amount) {
        // The forms are passed in the order single, double, plural.
        return NameUtils.getCorrectName(amount, singleName, doubleName, pluralName);
    }

    public String getTextColor() {
        return ColorUtils.colorToHex(serializableColor.getColor());
    }

    public SerializableColor getSerializableColor() {
        return serializableColor;
    }

    public String getSingleName() {
        return singleName;
    }

    /**
     * The arguments are stored exactly as given, with no null checks, so getColor and getTextColor
     * depend on a non-null color.
     */
    public NameVariants(String id, SerializableColor color, String name, String singleName, String doubleName, String pluralName) {
        this.id = id;
        this.serializableColor = color;
        this.name = name;
        this.singleName = singleName;
        this.doubleName = doubleName;
        this.pluralName = pluralName;
    }

    public String getName() {
        return name;
    }


}
