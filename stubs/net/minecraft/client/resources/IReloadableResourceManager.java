// Stand-in for Minecraft 1.7.10's reloadable resource manager: takes reload listeners.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    void func_110542_a(IResourceManagerReloadListener listener);
}
