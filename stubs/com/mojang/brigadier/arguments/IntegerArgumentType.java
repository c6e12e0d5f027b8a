// Stand-in for Brigadier's IntegerArgumentType: an integer between a minimum and a maximum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int minimum, int maximum) {
    public static IntegerArgumentType integer(int minimum, int maximum) {
        return new IntegerArgumentType(minimum, maximum);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (Integer) context.arguments().get(name);
    }

    /**
     * Throws IllegalArgumentException with Brigadier's messages, where Brigadier reads a
     * StringReader and throws CommandSyntaxException.
     */
    public Integer parse(String word) {
        int value;
        try {
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Expected integer");
        }
        if (value < minimum) throw new IllegalArgumentException("Integer must not be less than " + minimum + ", found " + value);
        if (value > maximum) throw new IllegalArgumentException("Integer must not be more than " + maximum + ", found " + value);
        return value;
    }
}
