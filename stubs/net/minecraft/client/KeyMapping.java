// Minecraft stand-in. It counts presses until they are consumed.
package net.minecraft.client;

public class KeyMapping {
	public final String name;
	public final int key;
	public final String category;
	private int clickCount;

	public KeyMapping(String name, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
	}

	/**
	 * An instance method here; Minecraft's click is static and takes a key.
	 */
	public void click() { clickCount++; }

	public boolean consumeClick() {
		if (clickCount == 0) {
			return false;
		}
		clickCount--;
		return true;
	}
}
