// Minecraft stand-in. A translatable shows its key where the language has none.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.ChatFormatting;

public interface Component {
	Map<String, String> LANGUAGE = new HashMap<>();

	String getString();

	ChatFormatting getStyle();

	static MutableComponent literal(String text) { return new MutableComponent(text, null, null); }
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args, null); }
}
