/*
 * Loads two bundled JSON resources into static tables: a list of kana entries, each with hiragana,
 * katakana and romaji forms, and a map from registered blocks to three-string name arrays. The
 * lookup methods then scan the in-memory list. Some make random picks, optionally limited to
 * entries that have a non-empty form of a requested type. Others match a symbol against one form
 * or against all three. load must run before any lookup; until then the lists are empty, the
 * random methods return null and the searches find nothing.
 */
package torriria.data;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KanaLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(KanaLoader.class);

    /**
     * Gson fills these public fields by name from each JSON object, and a field missing from the
     * JSON stays null.
     */
    public static class KanaCharacter {
        public int id;
        public String type;   // "hiragana", "katakana", "romaji"
        public String hiragana;
        public String katakana;
        public String romaji;
    }

    /**
     * load clears and refills this list in place, so any code holding a reference to it sees the
     * new contents.
     */
    public static final List<KanaCharacter> KANA_LIST = new ArrayList<>();
    private static final Random random = new Random();
    /**
     * KanaSignsPlacer fills this map, keyed by sign position, with the form name it chose for that
     * sign.
     */
    public static final Map<BlockPos, String> KANA_TAGS = new HashMap<>();
    /**
     * Each successful parse replaces this list outright, and getByAny2 reads it instead of
     * KANA_LIST.
     */
    public static List<KanaCharacter> kanaList = new ArrayList<>();
    /**
     * Array indices 0, 1 and 2 hold the hiragana, katakana and romaji names, in the order read
     * from each JSON array.
     */
    public static final Map<Block, String[]> BLOCK_NAMES = new HashMap<>(); // HR / KT / RO

    // Chargement du JSON des KANA
    public static void load() {
        System.out.println("KANA_LIST size after load: " + KANA_LIST.size());
        // A null stream means the resource is not on the classpath; the lists then keep whatever
        // they held before.
        try (
                InputStream input = KanaLoader.class.getResourceAsStream("/assets/torriria/kana_characters.json")
        ) {
            if (input == null) {
                System.err.println("kana_characters.json NOT FOUND in resources!");
            } else try (InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
                Type listType = new TypeToken<List<KanaCharacter>>() {}.getType();
                kanaList = new Gson().fromJson(reader, listType);
                // Clearing before adding keeps a second load from duplicating entries. If the
                // parse yields null, addAll throws after the clear, which leaves the list empty,
                // and the catch prints the trace.
                KANA_LIST.clear();
                KANA_LIST.addAll(kanaList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This read is separate from the first one, so a failure above does not stop the block
        // names from loading; a missing file returns from load early.
        try (InputStream input = KanaLoader.class.getResourceAsStream("/assets/torriria/default.json")) {
            if (input == null) {
                System.out.println("[ERROR] Fichier default.json introuvable !");
                return;
            }

            JsonObject json = JsonParser.parseReader(new InputStreamReader(input, StandardCharsets.UTF_8)).getAsJsonObject();

            // Each key is parsed as a resource location, and a key whose block is not found in the
            // registry is skipped.
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                ResourceLocation id = new ResourceLocation(entry.getKey());
                Block block = ForgeRegistries.BLOCKS.getValue(id);
                if (block == null) {
                    System.out.println("[ERROR] Bloc inconnu : " + id);
                    continue;
                }

                // An array with fewer than three elements throws here. The outer catch then ends
                // the whole loop, but the entries already put in the map stay.
                JsonArray array = entry.getValue().getAsJsonArray();
                String[] jp = new String[]{
                        array.get(0).getAsString(), // Hiragana
                        array.get(1).getAsString(), // Katakana
                        array.get(2).getAsString()  // Romaji
                };

                BLOCK_NAMES.put(block, jp);
            }

            System.out.println("[DEBUG] BLOCK_NAMES chargés : " + BLOCK_NAMES.size());

        } catch (Exception e) {
            System.out.println("[ERROR] Chargement BLOCK_NAMES : " + e.getMessage());
        }
    }


    // Retourne un KanaCharacter d'un type tiré au hasard ("hiragana", "katakana", "romaji")
    public static KanaCharacter getRandomByTypeRandom(Random random) {
        String[] types = { "hiragana", "katakana", "romaji" };
        // Each type has a one-in-three chance; for example, nextInt(3) returning 2 selects
        // "romaji".
        String chosenType = types[random.nextInt(types.length)];
        return getRandomByType(chosenType);
    }


    /**
     * Builds a pool of the entries whose requested form is non-null and non-empty, then picks one
     * uniformly using a new Random rather than the caller's. An unknown type name matches nothing,
     * so the pool is empty and the result is null.
     */
    public static KanaCharacter getRandomByType(String symbolType) {
        List<KanaCharacter> pool = KANA_LIST.stream()
                .filter(k -> {
                    return switch (symbolType) {
                        case "hiragana" -> k.hiragana != null && !k.hiragana.isEmpty();
                        case "katakana" -> k.katakana != null && !k.katakana.isEmpty();
                        case "romaji" -> k.romaji != null && !k.romaji.isEmpty();
                        default -> false;
                    };
                })
                .toList();

        if (pool.isEmpty()) return null;
        return pool.get(new Random().nextInt(pool.size()));
    }


    /**
     * Linear scan that returns the first match in list order. type must be one of the three exact
     * lowercase names; any other value makes every check fail, so the method returns null.
     */
    public static KanaCharacter findByTypeAndSymbol(String type, String symbol) {
        for (KanaCharacter kc : KANA_LIST) {
            if (type.equals("hiragana") && kc.hiragana.equals(symbol))
                return kc;
            if (type.equals("katakana") && kc.katakana.equals(symbol))
                return kc;
            if (type.equals("romaji") && kc.romaji.equals(symbol))
                return kc;
        }
        return null;
    }

    public static KanaCharacter getByAny(String line) {
        if (line == null || line.isEmpty()) return null;
        // Removes outer whitespace, ideographic spaces, zero-width spaces, line breaks and tabs,
        // then lowercases. For example, " KA\n" becomes "ka", which then matches a romaji of "ka"
        // whatever its case.
        String normalized = line.trim()
                .replace("　", "")
                .replace("\u200B", "")
                .replaceAll("[\n\r\t]", "")
                .toLowerCase();


        // Null entries are skipped, and the first entry with any matching form wins.
        for (KanaCharacter kana : KANA_LIST) {
            if (kana == null) continue;

            if (kana.hiragana.equalsIgnoreCase(normalized)
                    || kana.katakana.equalsIgnoreCase(normalized)
                    || kana.romaji.equalsIgnoreCase(normalized)) {

                return kana;
            }
        }

        // When nothing matches, every romaji is printed to help with diagnosis before null is
        // returned.
        for (KanaCharacter kana : KANA_LIST) {
            System.out.println("  - " + kana.romaji);
        }

        return null;
    }

    /**
     * Takes the value as given, with no normalization: kana forms must match exactly, and only the
     * romaji comparison ignores case.
     */
    public static KanaCharacter getByAny2(String value) {
        for (KanaCharacter kana : kanaList) {
            if (kana.hiragana.equals(value) || kana.katakana.equals(value) || kana.romaji.equalsIgnoreCase(value)) {
                return kana;
            }
        }
        return null;
    }




    public static KanaCharacter getRandomKana(Random random) {
        if (KANA_LIST.isEmpty()) {
            return null;
        }

        // Uniform pick over the whole list using the caller's Random, so a seeded Random gives
        // repeatable picks.
        return KANA_LIST.get(random.nextInt(KANA_LIST.size()));
    }
}
