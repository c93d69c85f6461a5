// Stand-in for the Bukkit API: an item's display name.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {

	private String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch(CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		// Only the quoted name, unlike Bukkit's serialized meta text.
		return displayName == null ? "" : " \"" + displayName + "\"";
	}
}
