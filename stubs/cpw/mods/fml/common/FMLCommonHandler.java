// Stand-in for FML's common handler: keeps the FML event bus and the physical and effective sides, set by the host.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private final EventBus bus = new EventBus();
    private Side side = Side.CLIENT;
    private Side effectiveSide = Side.CLIENT;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    /**
     * FML derives this from the running thread. Here it is whatever was last set.
     */
    public Side getEffectiveSide() {
        return effectiveSide;
    }

    public void setEffectiveSide(Side effectiveSide) {
        this.effectiveSide = effectiveSide;
    }
}
