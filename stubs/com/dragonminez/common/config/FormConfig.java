// Stand-in for the host mod's form group config: its forms in order, each as the setters set it.
package com.dragonminez.common.config;

import java.util.List;
import java.util.Map;

public class FormConfig {
    private String configVersion;
    private String groupName;
    private String formType;
    private Map<String, FormData> forms;

    public void setConfigVersion(String configVersion) { this.configVersion = configVersion; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public void setFormType(String formType) { this.formType = formType; }
    public void setForms(Map<String, FormData> forms) { this.forms = forms; }

    public Map<String, FormData> getForms() {
        return forms;
    }

    public FormData getForm(String name) {
        return forms == null ? null : forms.get(name);
    }

    public static class FormData {
        private String name;
        private int unlockOnSkillLevel;
        private String transformationAnimation;
        private boolean keepBaseFormHeadBones;
        private String customModel;
        private String hairType;
        private Float[] modelScaling;
        private double strMultiplier, skpMultiplier, stmMultiplier, defMultiplier, vitMultiplier,
                pwrMultiplier, eneMultiplier, speedMultiplier, staminaDrainMultiplier;
        private double energyDrain, attackSpeed;
        private String eye1Color, eye2Color;
        private boolean hasLightnings;
        private String lightningColor;
        private double stackOnMastery;
        private String formRequisite;
        private double unlockOnMastery;
        private List<String> incompatibleWith;
        private double maxMastery, masteryPerHitDealt, masteryPerHitReceived, maxStatsMultiplier,
                maxCostMultiplier, passiveMasteryEveryFiveSeconds;
        private String auraType;
        private int auraLayer;

        public String getName() { return name; }

        /** The form's {@code <stat>Multiplier}, such as "str" for strMultiplier. */
        public double getMultiplier(String stat) {
            try {
                return FormData.class.getDeclaredField(stat + "Multiplier").getDouble(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No multiplier for " + stat, e);
            }
        }

        public void setName(String name) { this.name = name; }
        public void setUnlockOnSkillLevel(int unlockOnSkillLevel) { this.unlockOnSkillLevel = unlockOnSkillLevel; }
        public void setTransformationAnimation(String transformationAnimation) { this.transformationAnimation = transformationAnimation; }
        public void setKeepBaseFormHeadBones(boolean keepBaseFormHeadBones) { this.keepBaseFormHeadBones = keepBaseFormHeadBones; }
        public void setCustomModel(String customModel) { this.customModel = customModel; }
        public void setHairType(String hairType) { this.hairType = hairType; }
        public void setModelScaling(Float[] modelScaling) { this.modelScaling = modelScaling; }
        public void setStrMultiplier(double strMultiplier) { this.strMultiplier = strMultiplier; }
        public void setSkpMultiplier(double skpMultiplier) { this.skpMultiplier = skpMultiplier; }
        public void setStmMultiplier(double stmMultiplier) { this.stmMultiplier = stmMultiplier; }
        public void setDefMultiplier(double defMultiplier) { this.defMultiplier = defMultiplier; }
        public void setVitMultiplier(double vitMultiplier) { this.vitMultiplier = vitMultiplier; }
        public void setPwrMultiplier(double pwrMultiplier) { this.pwrMultiplier = pwrMultiplier; }
        public void setEneMultiplier(double eneMultiplier) { this.eneMultiplier = eneMultiplier; }
        public void setSpeedMultiplier(double speedMultiplier) { this.speedMultiplier = speedMultiplier; }
        public void setStaminaDrainMultiplier(double staminaDrainMultiplier) { this.staminaDrainMultiplier = staminaDrainMultiplier; }
        public void setEnergyDrain(double energyDrain) { this.energyDrain = energyDrain; }
        public void setAttackSpeed(double attackSpeed) { this.attackSpeed = attackSpeed; }
        public void setEye1Color(String eye1Color) { this.eye1Color = eye1Color; }
        public void setEye2Color(String eye2Color) { this.eye2Color = eye2Color; }
        public void setHasLightnings(boolean hasLightnings) { this.hasLightnings = hasLightnings; }
        public void setLightningColor(String lightningColor) { this.lightningColor = lightningColor; }
        public void setStackOnMastery(double stackOnMastery) { this.stackOnMastery = stackOnMastery; }
        public void setFormRequisite(String formRequisite) { this.formRequisite = formRequisite; }
        public void setUnlockOnMastery(double unlockOnMastery) { this.unlockOnMastery = unlockOnMastery; }
        public void setIncompatibleWith(List<String> incompatibleWith) { this.incompatibleWith = incompatibleWith; }
        public void setMaxMastery(double maxMastery) { this.maxMastery = maxMastery; }
        public void setMasteryPerHitDealt(double masteryPerHitDealt) { this.masteryPerHitDealt = masteryPerHitDealt; }
        public void setMasteryPerHitReceived(double masteryPerHitReceived) { this.masteryPerHitReceived = masteryPerHitReceived; }
        public void setMaxStatsMultiplier(double maxStatsMultiplier) { this.maxStatsMultiplier = maxStatsMultiplier; }
        public void setMaxCostMultiplier(double maxCostMultiplier) { this.maxCostMultiplier = maxCostMultiplier; }
        public void setPassiveMasteryEveryFiveSeconds(double passiveMasteryEveryFiveSeconds) { this.passiveMasteryEveryFiveSeconds = passiveMasteryEveryFiveSeconds; }
        public void setAuraType(String auraType) { this.auraType = auraType; }
        public void setAuraLayer(int auraLayer) { this.auraLayer = auraLayer; }
    }
}
