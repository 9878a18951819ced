// Stand-in for Minecraft 1.7.10's profiler: keeps the stack of open sections.
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler {
    public final Deque<String> sections = new ArrayDeque<>();

    public void func_76320_a(String name) {
        sections.push(name);
    }

    public void func_76319_b() {
        sections.pop();
    }
}
