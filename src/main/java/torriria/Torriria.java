/*
 * Mod class for the torriria id; constructing it calls KanaLoader.load.
 */
package torriria;

import net.minecraftforge.fml.common.Mod;

import torriria.data.KanaLoader;

@Mod("torriria")
public class Torriria {

    public Torriria() {
        KanaLoader.load();
    }
}
