/*
 * Helpers for commands: one casts a ray 5 blocks along the player's view to find the entity or
 * block being looked at, and one sends colour-coded chat text. The ray-trace flag comes from
 * flags, so the static block must call initFlags before either method is used.
 */
package ru.quateria.advancedlib.utils;

import java.util.Iterator;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ru.quateria.advancedlib.client.fonts.ColorUtils;
import ru.quateria.advancedlib.utils.data.BlockPosition;

public class CommandUtils {
    /**
     * Holds a single value; initFlags sets it to 1, so the world ray trace below receives true.
     */
    private static int[] flags;

    /**
     * Traces the player's line of sight. Returns the position of the first collidable entity whose
     * box contains the eye point, otherwise the hit block, moved to the adjacent block on the hit
     * side when {@code adjacent} is set.
     */
    public static BlockPosition getBlockClickedOn(EntityPlayer player, World world, boolean adjacent) {
        // With partialTicks at 1, each prev + (cur - prev) * 1 interpolation gives the current
        // value.
        float partialTicks = 1f;
        float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;
        float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks;
        double eyeX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTicks;
        // The eye point is 1.62 above the interpolated position, minus field_70129_M.
        double eyeY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTicks + 1.62D - player.field_70129_M;
        double eyeZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTicks;
        Vec3 start = Vec3.func_72443_a(eyeX, eyeY, eyeZ);
        // 0.017453292 is pi/180, which converts degrees to radians. For example, yaw 0 and pitch 0
        // give sinYaw 0, cosYaw -1 and cosPitch -1, so the direction is (0, 0, 1), along +Z.
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float cosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
        float dirX = sinYaw * cosPitch;
        float dirZ = cosYaw * cosPitch;
        double reach = 5.0D;
        Vec3 end = start.func_72441_c(dirX * reach, sinPitch * reach, dirZ * reach);
        MovingObjectPosition hit = world.func_72901_a(start, end, flags[0] != 0);
        // A miss within reach returns null at once, so entities are only checked when a block was
        // hit.
        if (isNull(hit)) return null;
        Vec3 look = player.func_70676_i(partialTicks);
        float expand = 1.0F;
        // The search box is the player's box stretched by the look vector times reach, then grown
        // by 1 on every side.
        AxisAlignedBB searchBox = player.field_70121_D.func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_72314_b(expand, expand, expand);
        List<Entity> list = world.func_72839_b(player, searchBox);
        Iterator<Entity> iterator = list.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            Entity entity = iterator.next();
            if (isNonZero(entity.func_70067_L() ? 1 : 0)) {
                float border = entity.func_70111_Y();
                AxisAlignedBB entityBox = entity.field_70121_D.func_72314_b(border, border, border);
                // An entity is picked only when its box, grown by its collision border, contains
                // the eye point, not the ray. The first such entity in list order wins, and its
                // coordinates are returned.
                if (isNonZero(entityBox.func_72318_a(start) ? 1 : 0)) {
                    return new BlockPosition(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
                }
            }
        }
        int x = hit.field_72311_b;
        int y = hit.field_72312_c;
        int z = hit.field_72309_d;
        // Side values 0 to 5 step to -y, +y, -z, +z, -x and +x in turn; any other value leaves the
        // hit block unchanged.
        if (isNonZero(adjacent ? 1 : 0)) {
            switch (hit.field_72310_e) {
                case 0:
                    --y;
                    break;
                case 1:
                    ++y;
                    break;
                case 2:
                    --z;
                    break;
                case 3:
                    ++z;
                    break;
                case 4:
                    --x;
                    break;
                case 5:
                    ++x;
                    break;
            }
        }
        return new BlockPosition(x, y, z);
    }


    private static boolean isNonZero(int value) {
        return value != 0;
    }


    private static void initFlags() {
        flags = new int[1];
        flags[0] = " ".length();
    }


    private static boolean isNull(Object obj) {
        return ((obj) == null);
    }

    static {
        initFlags();
    }

    public static void sendMessage(String message, ICommandSender sender) {
        // The message is passed through ColorUtils.applyColorCodes before being wrapped as chat
        // text.
        sender.func_145747_a(new ChatComponentText(ColorUtils.applyColorCodes(message)));
    }

}
