package ru.quateria.advancedlib.utils.data;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A block's coordinates; a position given in doubles is the block that contains it.
 */
@EqualsAndHashCode
@Getter
@ToString
public class BlockPosition {
    private final int x;
    private final int y;
    private final int z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPosition(double x, double y, double z) {
        // Uses floor, not a cast, so negatives round down: -0.5 gives block -1, where a cast would
        // give 0.
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
