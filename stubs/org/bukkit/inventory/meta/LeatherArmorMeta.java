// Stand-in for the Bukkit API: the meta of a leather armour piece, which has a colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

	// Undyed leather's brown
	private Color color = Color.fromRGB(160, 101, 64);

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public String toString() {
		return super.toString() + " " + color;
	}
}
