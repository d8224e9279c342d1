/*
 * Checks what the mixins add to the host classes: a PP pool on Resources that is saved, loaded and
 * copied; frost demon multipliers that depend on form, power release and PP; and the frost demon
 * descend rules. Resources as shown implements no IBrabeZo, so the casts work only once the mixins
 * are applied.
 */
package com.brabezo;

import static org.junit.jupiter.api.Assertions.*;

import com.brabezo.stats.IBrabeZo;
import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.character.Resources;
import com.dragonminez.common.util.TransformationsHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The PP pool, the form multipliers and the descend rules, through the classes as the mixins change them. */
class MixinsTest {

    /**
     * Constructing the mod once writes the frost demon form file and loads it into ConfigManager,
     * which the multiplier and descend tests read.
     */
    @BeforeAll
    static void start() {
        new BrabeZoMod();
    }

    static StatsData stats(String race, String group, String form) {
        StatsData stats = new StatsData();
        stats.getCharacter().setRaceName(race);
        stats.getCharacter().setActiveForm(group, form);
        return stats;
    }

    static IBrabeZo pool(StatsData stats) {
        return (IBrabeZo) stats.getResources();
    }

    @Test
    void ppPoolNeverNegativeSavedLoadedAndCopied() {
        Resources resources = new Resources();
        resources.setPowerRelease(50);
        IBrabeZo pool = (IBrabeZo) resources;
        // A negative PP is stored as 0.
        pool.setPp(-5);
        assertEquals(0, pool.getPp());
        pool.setPp(12);

        CompoundTag tag = resources.save();
        assertEquals(12, tag.m_128451_("BrabeZo"));
        assertEquals(50, tag.m_128451_("PowerRelease"));
        Resources loaded = new Resources();
        loaded.load(tag);
        assertEquals(12, ((IBrabeZo) loaded).getPp());
        ((IBrabeZo) loaded).setPp(7);
        // Loading a tag that lacks the BrabeZo key leaves the PP at 7 rather than resetting it.
        loaded.load(new CompoundTag());
        assertEquals(7, ((IBrabeZo) loaded).getPp());

        Resources copy = new Resources();
        copy.copyFrom(resources);
        assertEquals(12, ((IBrabeZo) copy).getPp());
        assertEquals(50, copy.getPowerRelease());
    }

    @Test
    void frostDemonMultipliersByFormReleaseAndPp() {
        StatsData base = stats("frostdemon", "", "");
        // StatsData as shown returns 1.0 in base form, so the 0.3 on str comes from the mixin,
        // while vit and ene stay 1.0.
        assertEquals(1.0, base.getFormMultiplier("vit"));
        assertEquals(1.0, base.getFormMultiplier("ene"));
        assertEquals(0.3, base.getFormMultiplier("str"));

        // The third form gives its configured 0.8 on str with no bonus, even with PP and full
        // release.
        StatsData third = stats("frostdemon", "evolutionforms", "third");
        pool(third).setPp(40);
        third.getResources().setPowerRelease(100);
        assertEquals(0.8, third.getFormMultiplier("str"));
        assertEquals(1.0, third.getFormMultiplier("vit"));

        // Fifth form: 3.9 on str at release 99. At release 100 with PP left it becomes 3.9 × 1.2,
        // about 4.68, compared within 1e-9 because double products may differ in the last bits.
        // Vit stays 1.0, and with 0 PP str is back to 3.9.
        StatsData fifth = stats("frostdemon", "evolutionforms", "fifth");
        pool(fifth).setPp(40);
        fifth.getResources().setPowerRelease(99);
        assertEquals(3.9, fifth.getFormMultiplier("str"));
        fifth.getResources().setPowerRelease(100);
        assertEquals(3.9 * 1.2, fifth.getFormMultiplier("str"), 1e-9);
        assertEquals(1.0, fifth.getFormMultiplier("vit"));
        pool(fifth).setPp(0);
        assertEquals(3.9, fifth.getFormMultiplier("str"));

        assertEquals(1.0, stats("saiyan", "", "").getFormMultiplier("str"));
    }

    @Test
    void frostDemonDescendRules() throws IOException {
        StatsData second = stats("frostdemon", "evolutionforms", "second");
        // second has no previous form yet may still descend; fifth and fullpower both descend to
        // final, which itself has none.
        assertNull(TransformationsHelper.getPreviousForm(second));
        assertTrue(TransformationsHelper.canDescend(second));
        assertEquals("final", TransformationsHelper.getPreviousForm(stats("frostdemon", "evolutionforms", "fifth")).getName());
        assertEquals("final", TransformationsHelper.getPreviousForm(stats("frostdemon", "evolutionforms", "fullpower")).getName());
        assertNull(TransformationsHelper.getPreviousForm(stats("frostdemon", "evolutionforms", "final")));

        // The frost demon file is copied to a saiyan group and reloaded, which shows the plain
        // rule for other races: fifth descends to fullpower, the form before it, and second cannot
        // descend. The copy stays on disk and in ConfigManager afterwards.
        Path races = FMLPaths.CONFIGDIR.get().resolve("dragonminez/races");
        Files.createDirectories(races.resolve("saiyan/forms"));
        Files.copy(races.resolve("frostdemon/forms/evolutionforms.json"), races.resolve("saiyan/forms/evolutionforms.json"),
                StandardCopyOption.REPLACE_EXISTING);
        ConfigManager.reload();
        assertEquals("fullpower", TransformationsHelper.getPreviousForm(stats("saiyan", "evolutionforms", "fifth")).getName());
        assertFalse(TransformationsHelper.canDescend(stats("saiyan", "evolutionforms", "second")));
    }
}
