// Minecraft stand-in. Literal text, or a key and its arguments.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.ChatFormatting;

public record MutableComponent(String text, Object[] args, ChatFormatting getStyle) implements Component {
	/**
	 * Returns a copy; Minecraft's withStyle restyles this component and returns it.
	 */
	public MutableComponent withStyle(ChatFormatting style) { return new MutableComponent(text, args, style); }

	public String getString() {
		return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text),
				Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
	}
}
