// Minecraft stand-in.
package net.minecraft.world.phys;

public interface HitResult {
	Type getType();

	/**
	 * Minecraft also has ENTITY.
	 */
	enum Type { MISS, BLOCK }
}
