// Stand-in for Brigadier's CommandDispatcher: walks literal and argument nodes and runs the command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                if (child.requirement.test(source) && (child.type != null || child.name.equals(word))) {
                    next = child;
                    break;
                }
            }
            // Brigadier throws CommandSyntaxException here; this stub throws
            // IllegalArgumentException, which MinecraftServer.command catches.
            if (next == null) throw new IllegalArgumentException("Unknown or incomplete command");
            if (next.type != null) arguments.put(next.name, next.type.parse(word));
            node = next;
        }
        if (node.command == null) throw new IllegalArgumentException("Unknown or incomplete command");
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
