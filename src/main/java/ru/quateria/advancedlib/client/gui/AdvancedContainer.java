/*
 * Builds a Container in which every slot added through addSlot is paired with a SlotWrapper in
 * slotWrappers, keyed by the slot. The constructor runs addTileSlots before addInventorySlots, so
 * subclasses fill these hooks and get that slot order. addInventory lays out the 27 storage and 9
 * hotbar player slots by shifting clones of one template wrapper.
 */
package ru.quateria.advancedlib.client.gui;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class AdvancedContainer extends Container
{
	public HashMap slotWrappers = new HashMap();

	public void addInventory(InventoryPlayer inventoryPlayer, SlotWrapper wrapper)
	{
		float size = wrapper.getSize(false);

		for (int row = 0; row < 3; ++row)
		{
			for (int column = 0; column < 9; ++column)
			{
				// Storage slots use inventory indices 9 to 35; for example, row 1, column 2 gives
				// index 2 + 9 + 9 = 20, offset by (2 * size, 1 * size).
				this.addSlot(new Slot(inventoryPlayer, column + row * 9 + 9, 0, 0), wrapper.clone().addX(column * size).addY(row * size));
			}
		}

		// vertical gap between the main inventory rows and the hotbar
		int hotbarGap = (int)(size * 0.222222F);

		for (int column = 0; column < 9; ++column)
		{
			// Hotbar slots use indices 0 to 8 and sit below the third row; with size 18 the gap
			// truncates from 3.99 to 3, so the y offset is 54 + 3 = 57.
			this.addSlot(new Slot(inventoryPlayer, column, 0, 0), wrapper.clone().addX(column * size).addY(3.0F * size + hotbarGap));
		}
	}

	public void addInventorySlots(InventoryPlayer inventoryPlayer)
	{
	}

	public void addTileSlots()
	{
	}

	public AdvancedContainer(InventoryPlayer inventoryPlayer)
	{
		this.addTileSlots();
		this.addInventorySlots(inventoryPlayer);
	}

	public void addSlot(Slot slot, SlotWrapper slotWrapper)
	{
		this.func_75146_a(slot);
		this.slotWrappers.put(slot, slotWrapper);
	}

	/**
	 * Determines whether supplied player can use this container
	 */
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
}
