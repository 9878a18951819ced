// Stand-in for Minecraft 1.7.10's world: tiles by position, players, entities, time; records block events,
// spawned entities and ray traces, and answers a ray trace with the hit a test placed.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World {
    public static class BlockEvent {
        public final int x, y, z, eventId, param;
        public final Block block;

        BlockEvent(int x, int y, int z, Block block, int eventId, int param) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.block = block;
            this.eventId = eventId;
            this.param = param;
        }
    }

    public boolean field_72995_K;
    public WorldProvider field_73011_w = new WorldProvider();
    public List<EntityPlayer> field_73010_i = new ArrayList<>();
    public List<Entity> field_72996_f = new ArrayList<>();
    public long worldTime;
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<>();
    public final List<BlockEvent> blockEvents = new ArrayList<>();
    /** What a ray trace answers; each trace's start and end are kept in rayTraces. */
    public MovingObjectPosition rayTraceResult;
    public final List<Vec3[]> rayTraces = new ArrayList<>();

    public long func_72820_D() {
        return worldTime;
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(List.of(x, y, z));
    }

    // Puts the tile at the position, giving it this world and the position.
    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tiles.put(List.of(x, y, z), tile);
    }

    /**
     * Only recorded; the block never receives the event, unlike in Minecraft.
     */
    public void func_147452_c(int x, int y, int z, Block block, int eventId, int param) {
        blockEvents.add(new BlockEvent(x, y, z, block, eventId, param));
    }

    /**
     * Always accepts, where Minecraft refuses an entity whose chunk is not loaded.
     */
    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        return true;
    }

    public MovingObjectPosition func_72901_a(Vec3 start, Vec3 end, boolean stopOnLiquid) {
        rayTraces.add(new Vec3[] {start, end});
        return rayTraceResult;
    }

    // The loaded entities, other than the one given, whose boxes meet the box.
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (entity != except && entity.field_70121_D.intersects(box)) found.add(entity);
        }
        return found;
    }
}
