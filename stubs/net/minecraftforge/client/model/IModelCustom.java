// Stand-in for Forge's loaded-model interface.
package net.minecraftforge.client.model;

public interface IModelCustom {
    void renderAll();
}
