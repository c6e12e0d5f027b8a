// Stand-in for Minecraft's client: its level, player, crosshair target and one frame of HUD.
package net.minecraft.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level f_91073_;
    public LocalPlayer f_91074_;
    public Object f_91080_;
    public HitResult f_91077_;
    public final Font f_91062_ = new Font();
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(4.5F);
    private final Window window = new Window(427);

    public record Window(int m_85445_) {
    }

    public record MultiPlayerGameMode(float m_105286_) {
    }

    public static class Font {
        public int m_92895_(String text) {
            // Every character counts six pixels here; Minecraft's Font adds up each glyph's own
            // width.
            return text.length() * 6;
        }
    }

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    public GuiGraphics render() {
        f_91077_ = f_91074_.m_19907_(f_91072_.m_105286_(), 0.0F, false);
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent(graphics));
        return graphics;
    }
}
