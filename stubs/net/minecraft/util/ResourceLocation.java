// Stand-in for Minecraft 1.7.10's resource location: a domain and a path, "minecraft" when no domain is given.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        // An empty domain is kept and a null one throws here, whereas the game uses minecraft for
        // both.
        this.domain = domain.toLowerCase();
        this.path = path;
    }

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        String domain = colon > 0 ? location.substring(0, colon) : "minecraft";
        this.domain = domain.toLowerCase();
        this.path = colon >= 0 ? location.substring(colon + 1) : location;
    }

    public String func_110624_b() {
        return domain;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResourceLocation)) return false;
        ResourceLocation other = (ResourceLocation) o;
        return domain.equals(other.domain) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * domain.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
