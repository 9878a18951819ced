// Stand-in for Minecraft 1.7.10's GL allocation: hands out increasing display list ids.
package net.minecraft.client.renderer;

public class GLAllocation {
    private static int nextList = 1;

    public static synchronized int func_74526_a(int range) {
        int first = nextList;
        nextList += range;
        return first;
    }
}
