// Stand-in for FML's pre-init event: carries the mod's log, the config folder and the side the host gives it.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

import java.io.File;

import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent extends FMLStateEvent {
    private final Logger modLog;
    private final File configDirectory;

    public FMLPreInitializationEvent(Side side, Logger modLog, File configDirectory) {
        super(side);
        this.modLog = modLog;
        this.configDirectory = configDirectory;
    }

    public Logger getModLog() {
        return modLog;
    }

    public File getModConfigurationDirectory() {
        return configDirectory;
    }
}
