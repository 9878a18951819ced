// Stand-in for FML's client registry: records which renderer is bound to which tile class.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> TILE_RENDERERS = new LinkedHashMap<>();

    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileClass,
                                                     TileEntitySpecialRenderer renderer) {
        // This only records the pair. FML also puts the renderer in TileEntityRendererDispatcher
        // and hands it that dispatcher.
        TILE_RENDERERS.put(tileClass, renderer);
    }
}
