// Stand-in for Mojang's authlib player profile: keeps the name it is built with.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final String name;

    public GameProfile(UUID id, String name) {
        // The id is ignored here. Authlib's GameProfile keeps it and returns it from getId.
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
