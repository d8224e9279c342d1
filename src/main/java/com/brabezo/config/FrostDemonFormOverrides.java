/*
 * Builds in code the full frost demon evolution-form config that BrabeZoConfigHandler writes to
 * disk and uses to fill in missing keys. Each create method sets one form's unlock level, look and
 * stat multipliers; createModifiedEvolutionForms then adds the same mastery and aura settings to
 * all five and maps them by name. Apart from second, each form names the previous key as its
 * requisite with an unlock mastery of 25, giving the chain second, third, final, fullpower, fifth.
 * Every call returns newly built objects, so the handler can change the returned map freely.
 */
package com.brabezo.config;

import com.dragonminez.common.config.FormConfig;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FrostDemonFormOverrides {

    public static FormConfig createModifiedEvolutionForms() {
        FormConfig config = new FormConfig();
        config.setConfigVersion("2.1.3");
        // This group name is the one the HUD overlay checks, and it is the prefix used in every
        // formRequisite below.
        config.setGroupName("evolutionforms");
        config.setFormType("superforms");

        FormConfig.FormData second = createSecond();
        FormConfig.FormData third = createThird();
        FormConfig.FormData finalForm = createFinal();
        FormConfig.FormData fullPower = createFullPower();
        FormConfig.FormData fifth = createFifth();

        // Shared settings are applied after each form is built, so any of these fields set in a
        // create method would be overwritten here; a form-specific value must be set after this
        // call.
        applyDefaultMastery(second);
        applyDefaultMastery(third);
        applyDefaultMastery(finalForm);
        applyDefaultMastery(fullPower);
        applyDefaultMastery(fifth);

        // A LinkedHashMap keeps the insertion order second, third, final, fullpower, fifth when
        // the map is serialized. This order matches the unlock chain and
        // BrabeZoConfigHandler.EXPECTED_KEYS.
        Map<String, FormConfig.FormData> formMap = new LinkedHashMap<>();
        formMap.put("second", second);
        formMap.put("third", third);
        formMap.put("final", finalForm);
        formMap.put("fullpower", fullPower);
        formMap.put("fifth", fifth);

        config.setForms(formMap);
        return config;
    }

    /**
     * First step of the chain: unlocked at skill level 1 with no requisite, it keeps the base
     * form's head bones and scales the model by 1.3, with strength, skill, defence and power at
     * 0.55 and the other multipliers at 1.0.
     */
    public static FormConfig.FormData createSecond() {
        FormConfig.FormData f = new FormConfig.FormData();
        f.setName("second");
        f.setUnlockOnSkillLevel(1);
        f.setTransformationAnimation("transf.freezer");
        f.setKeepBaseFormHeadBones(true);
        f.setHairType("base");
        f.setModelScaling(new Float[]{1.3f, 1.3f, 1.3f});
        f.setStrMultiplier(0.55);
        f.setSkpMultiplier(0.55);
        f.setStmMultiplier(1.0);
        f.setDefMultiplier(0.55);
        f.setVitMultiplier(1.0);
        f.setPwrMultiplier(0.55);
        f.setEneMultiplier(1.0);
        f.setSpeedMultiplier(1.0);
        f.setStaminaDrainMultiplier(1.0);
        f.setEnergyDrain(0.0);
        f.setAttackSpeed(1.0);
        f.setStackOnMastery(25.0);
        f.setIncompatibleWith(List.of(""));
        return f;
    }

    /**
     * Needs 25 mastery in second and skill level 2; it is the first form to swap in a custom
     * model, scaled by 1.4, and raises the four main multipliers to 0.80.
     */
    public static FormConfig.FormData createThird() {
        FormConfig.FormData f = new FormConfig.FormData();
        f.setName("third");
        f.setUnlockOnSkillLevel(2);
        f.setTransformationAnimation("transf.freezer");
        f.setCustomModel("frostdemon_third");
        f.setHairType("base");
        f.setModelScaling(new Float[]{1.4f, 1.4f, 1.4f});
        f.setStrMultiplier(0.80);
        f.setSkpMultiplier(0.80);
        f.setStmMultiplier(1.0);
        f.setDefMultiplier(0.80);
        f.setVitMultiplier(1.0);
        f.setPwrMultiplier(0.80);
        f.setEneMultiplier(1.0);
        f.setSpeedMultiplier(1.0);
        f.setStaminaDrainMultiplier(1.0);
        f.setEnergyDrain(0.0);
        f.setAttackSpeed(1.0);
        f.setStackOnMastery(25.0);
        f.setFormRequisite("evolutionforms.second");
        f.setUnlockOnMastery(25.0);
        f.setIncompatibleWith(List.of(""));
        return f;
    }

    /**
     * Returns to a 1.0 scale with no custom model and the generic animation, and sets every
     * multiplier to 1.0.
     */
    public static FormConfig.FormData createFinal() {
        FormConfig.FormData f = new FormConfig.FormData();
        f.setName("final");
        f.setUnlockOnSkillLevel(3);
        f.setTransformationAnimation("transf.generic");
        f.setHairType("base");
        f.setModelScaling(new Float[]{1.0f, 1.0f, 1.0f});
        f.setStrMultiplier(1.00);
        f.setSkpMultiplier(1.00);
        f.setStmMultiplier(1.0);
        f.setDefMultiplier(1.00);
        f.setVitMultiplier(1.0);
        f.setPwrMultiplier(1.00);
        f.setEneMultiplier(1.0);
        f.setSpeedMultiplier(1.0);
        f.setStaminaDrainMultiplier(1.0);
        f.setEnergyDrain(0.0);
        f.setAttackSpeed(1.0);
        f.setStackOnMastery(25.0);
        f.setFormRequisite("evolutionforms.third");
        f.setUnlockOnMastery(25.0);
        f.setIncompatibleWith(List.of(""));
        return f;
    }

    /**
     * The multipliers jump to 3.15 (defence 2.20), paid for by a 2.5 stamina drain, a 0.22 energy
     * drain and attack speed cut to 0.75; the model is scaled unevenly, 1.2 on the middle axis.
     */
    public static FormConfig.FormData createFullPower() {
        FormConfig.FormData f = new FormConfig.FormData();
        f.setName("fullpower");
        f.setUnlockOnSkillLevel(4);
        f.setTransformationAnimation("transf.generic");
        f.setCustomModel("frostdemon_fp");
        f.setHairType("base");
        f.setModelScaling(new Float[]{1.3f, 1.2f, 1.3f});
        f.setStrMultiplier(3.15);
        f.setSkpMultiplier(3.15);
        f.setStmMultiplier(1.0);
        f.setDefMultiplier(2.20);
        f.setVitMultiplier(1.0);
        f.setPwrMultiplier(3.15);
        f.setEneMultiplier(1.0);
        f.setSpeedMultiplier(1.0);
        f.setStaminaDrainMultiplier(2.5);
        f.setEnergyDrain(0.22);
        f.setAttackSpeed(0.75);
        // A lightning colour is set, but unlike fifth this form does not call setHasLightnings.
        f.setLightningColor("#F02B16");
        f.setStackOnMastery(25.0);
        f.setFormRequisite("evolutionforms.final");
        f.setUnlockOnMastery(25.0);
        f.setIncompatibleWith(List.of(""));
        return f;
    }

    /**
     * Top of the chain with the highest multipliers, 3.9 (defence 2.60), and the highest energy
     * drain, 0.28, while stamina drain and attack speed return to 1.0.
     */
    public static FormConfig.FormData createFifth() {
        FormConfig.FormData f = new FormConfig.FormData();
        f.setName("fifth");
        f.setUnlockOnSkillLevel(5);
        f.setTransformationAnimation("transf.generic");
        f.setCustomModel("frostdemon_fifth");
        f.setHairType("base");
        f.setModelScaling(new Float[]{1.4f, 1.3f, 1.4f});

        f.setStrMultiplier(3.9);
        f.setSkpMultiplier(3.9);
        f.setStmMultiplier(1.0);
        f.setDefMultiplier(2.60);
        f.setVitMultiplier(1.0);
        f.setPwrMultiplier(3.9);
        f.setEneMultiplier(1.0);
        f.setSpeedMultiplier(1.0);
        f.setStaminaDrainMultiplier(1.0);
        f.setEnergyDrain(0.28);
        f.setAttackSpeed(1.0);

        // Both eye colours and lightnings are set only on this form.
        f.setEye1Color("#D91E1E");
        f.setEye2Color("#D91E1E");
        f.setHasLightnings(true);
        f.setLightningColor("#F02B16");

        f.setStackOnMastery(25.0);
        f.setFormRequisite("evolutionforms.fullpower");
        f.setUnlockOnMastery(25.0);
        f.setIncompatibleWith(List.of(""));
        return f;
    }

    /**
     * Gives every form a 100.0 mastery cap; at 0.025 a hit, 4000 hits reach the cap from zero, and
     * at 0.01 a tick the passive gain needs 10000 ticks. The 25.0 unlock thresholds set in the
     * create methods sit at a quarter of this cap.
     */
    private static void applyDefaultMastery(FormConfig.FormData f) {
        f.setMaxMastery(100.0);
        f.setMasteryPerHitDealt(0.025);
        f.setMasteryPerHitReceived(0.025);
        f.setMaxStatsMultiplier(1.5);
        f.setMaxCostMultiplier(0.75);
        f.setPassiveMasteryEveryFiveSeconds(0.01);
        f.setAuraType("kakarot");
        f.setAuraLayer(0);
    }
}
