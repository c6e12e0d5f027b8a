// Stand-in for Minecraft's StandingSignBlock.
package net.minecraft.world.level.block;

public class StandingSignBlock extends Block {
    /**
     * A plain name here, where Minecraft's is an IntegerProperty.
     */
    public static final String f_56987_ = "rotation";

    public StandingSignBlock() {
        super(false);
    }
}
