// Stand-in for Minecraft's GuiGraphics: text drawn on the HUD is printed and kept.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
    }

    public void m_280056_(Minecraft.Font font, String text, int x, int y, int rgb, boolean shadow) {
        System.out.println("[hud] " + text);
        lines.add(text);
    }
}
