/*
 * Base container that copies annotated fields of its tile entity to the players watching it. The
 * constructor collects the fields marked Sync2Client once, and only if the tile entity implements
 * ISyncVariable. The overridden method then serializes each non-null value and sends one packet
 * per field to each listener, keyed by the field name and the tile entity's block coordinates.
 */
package ru.quateria.advancedlib.common.container;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.tileentity.TileEntity;

import ru.quateria.advancedlib.interfaces.ISyncVariable;
import ru.quateria.advancedlib.interfaces.Sync2Client;
import ru.quateria.advancedlib.packet.PacketSyncVariable;
import ru.quateria.advancedlib.utils.UniversalSerializer;

public abstract class ContainerBase extends Container {
    List<Field> annotatedFields = new ArrayList<>();
    private TileEntity tileEntity;

    public ContainerBase(TileEntity tileEntity) {
        this.tileEntity = tileEntity;
        if (tileEntity instanceof ISyncVariable) {
            // getDeclaredFields covers only the concrete class, so annotated fields inherited from
            // a parent tile entity class are not collected.
            Field[] fields = tileEntity.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(Sync2Client.class)) {
                    field.setAccessible(true);
                    this.annotatedFields.add(field);
                }
            }
        }

    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Both early returns skip all reflection and serialization when nothing is annotated or
        // nobody is listening.
        if (annotatedFields.isEmpty()) return;
        List<ICrafting> craftingList = this.field_75149_d;
        if (craftingList.isEmpty()) return;
        // Send every non-null @Sync2Client field of the tile entity to each listening player
        for (Field field : annotatedFields) {
            try {
                Object object = field.get(tileEntity);
                if (object != null) {
                    // The value is serialized once and the same bytes go to every listener.
                    byte[] bytes = UniversalSerializer.serialize(object);
                    for (ICrafting crafting : craftingList) {
                        EntityPlayerMP playerMP = (EntityPlayerMP) crafting;
                        new PacketSyncVariable(field.getName(), bytes, this.getTileEntity().field_145851_c, this.getTileEntity().field_145848_d, this.getTileEntity().field_145849_e).sendToPlayer(playerMP);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    public TileEntity getTileEntity() {
        return tileEntity;
    }
}
