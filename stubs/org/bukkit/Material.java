// Stand-in for the Bukkit API: the item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, QUARTZ, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
}
