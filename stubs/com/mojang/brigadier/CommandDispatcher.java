// Brigadier stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	/**
	 * Returns nothing, unlike Brigadier, which returns the built node.
	 */
	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

	/** Walks the literal tree word by word. */
	public int execute(String input, S source) throws CommandSyntaxException {
		LiteralArgumentBuilder<S> node = root;
		for (String word : input.split(" ")) {
			node = node.children.get(word);
			if (node == null || !node.requirement.test(source)) {
				throw new CommandSyntaxException("Unknown command: " + input);
			}
		}
		if (node.command == null) {
			throw new CommandSyntaxException("Incomplete command: " + input);
		}
		return node.command.run(new CommandContext<>(source));
	}
}
