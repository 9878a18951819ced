// Stand-in for Minecraft 1.7.10's profiler, which is off unless profiling is asked for: sections start and end unrecorded.
package net.minecraft.profiler;

public class Profiler {
    public void func_76320_a(String name) {
    }

    public void func_76319_b() {
    }
}
