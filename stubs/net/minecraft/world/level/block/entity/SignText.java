// Stand-in for Minecraft's SignText: four lines, changed by copy.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;

public record SignText(List<Component> messages) {
    public SignText() {
        this(Collections.nCopies(4, Component.m_237113_("")));
    }

    public SignText m_276913_(int line, Component message) {
        List<Component> changed = new ArrayList<>(messages);
        changed.set(line, message);
        return new SignText(changed);
    }

    public Component m_277138_(int line, boolean filtered) {
        // Ignores filtered; Minecraft's SignText keeps a separate filtered message list.
        return messages.get(line);
    }
}
