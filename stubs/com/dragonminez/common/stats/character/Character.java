// Stand-in for the host mod's character: race and active form.
package com.dragonminez.common.stats.character;

public class Character {
    private String raceName;
    private String activeFormGroup = "";
    private String activeForm = "";

    public String getRaceName() {
        return raceName;
    }

    public void setRaceName(String raceName) {
        this.raceName = raceName;
    }

    public String getActiveFormGroup() {
        return activeFormGroup;
    }

    public String getActiveForm() {
        return activeForm;
    }

    public void setActiveForm(String group, String form) {
        this.activeFormGroup = group;
        this.activeForm = form;
    }
}
