// Stand-in for Minecraft 1.7.10's resource manager: reads assets/<domain>/<path> from the classpath; listeners reload on registration and on reload().
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

    @Override
    public IResource func_110536_a(ResourceLocation location) throws IOException {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        // Reads straight from the context class loader, while the game looks through the loaded
        // resource packs for the location's domain.
        URL url = Thread.currentThread().getContextClassLoader().getResource(path);
        if (url == null) {
            throw new FileNotFoundException(location.toString());
        }
        InputStream stream = url.openStream();
        return () -> stream;
    }

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) {
        listeners.add(listener);
        listener.func_110549_a(this);
    }

    public void reload() {
        for (IResourceManagerReloadListener listener : new ArrayList<>(listeners)) {
            listener.func_110549_a(this);
        }
    }

    public List<IResourceManagerReloadListener> getListeners() {
        return listeners;
    }
}
