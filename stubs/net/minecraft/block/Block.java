// Stand-in for Minecraft 1.7.10's block class: keeps its material, registers nothing.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block {
    protected final Material field_149764_J;

    protected Block(Material material) {
        this.field_149764_J = material;
    }
}
