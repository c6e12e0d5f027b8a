// Stand-in for Forge's RenderGuiOverlayEvent: a frame of the HUD is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public record RenderGuiOverlayEvent(GuiGraphics getGuiGraphics) {
}
