// Stand-in for Brigadier's IntegerArgumentType: an integer with a minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int minimum) {
    public static IntegerArgumentType integer(int minimum) {
        return new IntegerArgumentType(minimum);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (Integer) context.arguments().get(name);
    }

    public Integer parse(String word) {
        int value;
        try {
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Expected integer");
        }
        if (value < minimum) throw new IllegalArgumentException("Integer must not be less than " + minimum + ", found " + value);
        return value;
    }
}
