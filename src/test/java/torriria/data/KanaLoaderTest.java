/*
 * Checks KanaLoader's static lookups across the hiragana, katakana and romaji forms, and checks
 * that repeated loading does not duplicate entries.
 */
package torriria.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class KanaLoaderTest {

    @Test
    void lookUpsFindTheKanaInAnyForm() {
        KanaLoader.load();
        KanaLoader.KanaCharacter ka = KanaLoader.getByAny("　KA ");
        assertEquals("か", ka.hiragana);
        assertSame(ka, KanaLoader.getByAny2("カ"));
        assertSame(ka, KanaLoader.findByTypeAndSymbol("katakana", "カ"));
        // A typed lookup rejects a symbol of another form, and an unknown type gives null.
        assertNull(KanaLoader.findByTypeAndSymbol("hiragana", "カ"));
        KanaLoader.KanaCharacter random = KanaLoader.getRandomByType("romaji");
        assertSame(random, KanaLoader.findByTypeAndSymbol("romaji", random.romaji));
        assertNull(KanaLoader.getByAny("PANCARTE"));
        assertNull(KanaLoader.getByAny2("PANCARTE"));
        assertNull(KanaLoader.getRandomByType("kanji"));
    }

    @Test
    void loadTwiceStillHoldsTheFileOnce() {
        KanaLoader.load();
        KanaLoader.load();
        assertEquals(46, KanaLoader.KANA_LIST.size());
        assertEquals(46, KanaLoader.kanaList.size());
    }
}
