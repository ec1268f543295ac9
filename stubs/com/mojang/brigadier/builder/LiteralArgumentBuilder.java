// Brigadier stand-in, also the node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class LiteralArgumentBuilder<S> {
	public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
	public Predicate<S> requirement = source -> true;
	public Command<S> command;
	private String literal;

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		LiteralArgumentBuilder<S> builder = new LiteralArgumentBuilder<>();
		builder.literal = name;
		return builder;
	}

	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
		// A child with the same literal replaces the earlier one here; Brigadier merges the two.
		children.put(child.literal, child);
		return this;
	}

	public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	public LiteralArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}
}
