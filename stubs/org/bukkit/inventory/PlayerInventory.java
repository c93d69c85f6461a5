// Stand-in for the Bukkit API: a player's inventory; slots 36 to 39 hold the worn armour.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(40, "Inventory");
	}

	public ItemStack getHelmet() {
		return getItem(39);
	}

	public void setHelmet(ItemStack helmet) {
		setItem(39, helmet);
	}

	public ItemStack getChestplate() {
		return getItem(38);
	}

	public void setChestplate(ItemStack chestplate) {
		setItem(38, chestplate);
	}

	public ItemStack getLeggings() {
		return getItem(37);
	}

	public void setLeggings(ItemStack leggings) {
		setItem(37, leggings);
	}

	public ItemStack getBoots() {
		return getItem(36);
	}

	public void setBoots(ItemStack boots) {
		setItem(36, boots);
	}
}
