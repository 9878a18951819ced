// Stand-in for Minecraft 1.7.10's sound handler: records the sounds played, plays none.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    public final List<PositionedSoundRecord> played = new ArrayList<>();

    public void func_147682_a(PositionedSoundRecord sound) {
        played.add(sound);
    }
}
