/*
 * Draws a one-line caption centred near the top of the screen, on the client, while the crosshair
 * targets a block. When the block holds a sign, the trimmed text at index 0 is looked up with
 * KanaLoader.getByAny. A match shows its hiragana, katakana and romaji forms; otherwise the raw
 * text is shown in quotes. Other blocks get a caption only if KanaLoader.BLOCK_NAMES has an entry
 * for them. The setup handler does nothing.
 */
package torriria;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import torriria.data.KanaLoader;

@Mod.EventBusSubscriber(modid = "torriria", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Holds the sign caption between frames, but it is rebuilt before every use; the block-name
     * branch uses its own local string instead.
     */
    private static String currentHudText = "";

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public static void onRenderHUD(RenderGuiOverlayEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Drawing needs f_91073_ and f_91074_, which are used below; the caption is also
        // suppressed whenever f_91080_ is set.
        if (mc.f_91073_ == null || mc.f_91074_ == null || mc.f_91080_ != null) return;

        HitResult hit = mc.f_91077_;
        if (hit == null) return;

        // Only BLOCK hits draw anything; every other hit type falls through to the empty default.
        switch (hit.m_6662_()) {
            case BLOCK:
                // The position comes from a fresh ray in getTargetBlockPos, not from hit, so a
                // null there also ends the frame without drawing.
                BlockPos pos = getTargetBlockPos(mc);
                if (pos == null) return;

                BlockEntity blockEntity = mc.f_91073_.m_7702_(pos);

                if (blockEntity instanceof SignBlockEntity sign) {
                    Component raw = sign.m_277142_().m_277138_(0, false);
                    // Surrounding spaces are trimmed so that the KanaLoader lookup matches on the
                    // bare text.
                    String line = raw.getString().trim();
                    KanaLoader.KanaCharacter kana = KanaLoader.getByAny(line);

                    if (kana != null) {
                        currentHudText = "Hiragana: " + kana.hiragana +
                                "　| Katakana: " + kana.katakana +
                                "　| Romaji: " + kana.romaji;
                    } else {
                        // For example, a sign reading "abc" with no kana match shows Text : "abc".
                        currentHudText = "Text : \"" + line + "\"";
                    }

                    GuiGraphics g = event.getGuiGraphics();
                    int w = mc.m_91268_().m_85445_();
                    int textWidth = mc.f_91062_.m_92895_(currentHudText);
                    // Centres the text: a 320-pixel-wide screen and a 100-pixel-wide caption give
                    // x = 160 - 50 = 110.
                    int x = w / 2 - textWidth / 2;
                    int y = 10;
                    // The backing box extends 4 pixels past the text on each side and from y-2 to
                    // y+12 around the 10-pixel line; 0xAA000000 is partly transparent black.
                    g.m_280509_(x - 4, y - 2, x + textWidth + 4, y + 10 + 2, 0xAA000000);
                    g.m_280056_(mc.f_91062_, currentHudText, x, y, 0xFFFFFF, false);
                } else {
                    BlockState state = mc.f_91073_.m_8055_(pos);
                    Block block = state.m_60734_();
                    // Nothing is shown for air, water or lava
                    if (block == Blocks.f_50016_ || block == Blocks.f_49990_ || block == Blocks.f_49991_) return;

                    if (KanaLoader.BLOCK_NAMES.containsKey(block)) {
                        String[] jpInfo = KanaLoader.BLOCK_NAMES.get(block);
                        // The registry path has underscores turned into spaces, so "oak_planks"
                        // becomes "oak planks".
                        String originalName = ForgeRegistries.BLOCKS.getKey(block).m_135815_().replace("_", " ");
                        // The entry needs at least three strings; a shorter array throws here.
                        String infoLine = jpInfo[0] + " / " + jpInfo[1] + " (" + jpInfo[2] + " = " + originalName + ")";

                        GuiGraphics g = event.getGuiGraphics();
                        int w = mc.m_91268_().m_85445_();
                        int textWidth = mc.f_91062_.m_92895_(infoLine);
                        int x = w / 2 - textWidth / 2;
                        int y = 10;
                        g.m_280509_(x - 4, y - 2, x + textWidth + 4, y + 10 + 2, 0xAA000000);
                        g.m_280056_(mc.f_91062_, infoLine, x, y, 0xFFFFFF, false);
                    }
                }
                break;

            default:
        }
    }


    /**
     * Casts a ray as long as m_105286_ returns, with arguments 0.0F and false, and returns the
     * block position only when the result type is BLOCK, otherwise null.
     */
    private static BlockPos getTargetBlockPos(Minecraft mc) {
        double reach = mc.f_91072_.m_105286_();
        HitResult result = mc.f_91074_.m_19907_(reach, 0.0F, false);
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            return ((BlockHitResult) result).m_82425_();
        }
        return null;
    }
}
