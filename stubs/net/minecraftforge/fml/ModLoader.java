// Stand-in for Forge's mod loader: reads mods.toml, constructs the @Mod class, registers its subscribers.
package net.minecraftforge.fml;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    /**
     * Forge discovers every mod file and also fires MOD-bus subscribers; this stub reads only the
     * first modId in the mods.toml on its own classpath and registers FORGE-bus ones.
     */
    public static void load(Dist side) throws Exception {
        URI uri = ModLoader.class.getResource("/META-INF/mods.toml").toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        Path toml = Path.of(uri);
        Matcher found = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml, StandardCharsets.UTF_8));
        found.find();
        String modId = found.group(1);
        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(".class", "").replace(root.getFileSystem().getSeparator(), ".");
            classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE
                    && Arrays.asList(subscriber.value()).contains(side)) MinecraftForge.EVENT_BUS.register(type);
        }
    }
}
