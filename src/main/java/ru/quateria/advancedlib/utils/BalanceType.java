package ru.quateria.advancedlib.utils;

import ru.quateria.advancedlib.Main;
import ru.quateria.advancedlib.client.utils.Asset;

/**
 * A currency a balance is counted in: the coin icon drawn beside it and the colour code its amount
 * is written in.
 */
public enum BalanceType {
    /**
     * The colour string is §6, Minecraft's gold code; it is put ahead of the amount's text.
     */
    GAMEMONEY("textures/gui/gamemoney.png", "\u00a76");

    private final Asset icon;
    private final String currencyDisplayColor;

    BalanceType(String iconPath, String currencyDisplayColor) {
        // The icon path is resolved inside this mod's own id.
        this.icon = Asset.of(Main.MODID, iconPath);
        this.currencyDisplayColor = currencyDisplayColor;
    }

    public Asset getIcon() {
        return icon;
    }

    public String getCurrencyDisplayColor() {
        return currencyDisplayColor;
    }
}
