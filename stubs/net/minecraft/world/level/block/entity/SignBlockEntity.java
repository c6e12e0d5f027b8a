// Stand-in for Minecraft's SignBlockEntity: a front and a back text.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText front = new SignText();
    private SignText back = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public SignText m_277142_() {
        return front;
    }

    public SignText m_277159_() {
        return back;
    }

    /**
     * Only swaps the text; Minecraft's version also marks the sign updated.
     */
    public void m_276956_(SignText text, boolean isFront) {
        if (isFront) front = text;
        else back = text;
    }
}
