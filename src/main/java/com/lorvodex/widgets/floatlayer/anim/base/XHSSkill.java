/*
 * Maps each app curve to exactly one easing-library Skill, which is fixed when the constant is
 * built and read through getSkill by XHSGlider.
 */
package com.lorvodex.widgets.floatlayer.anim.base;

import com.daimajia.easing.Skill;

/**
 * The easing curves the float-layer animations use, each backed by the easing library's curve of
 * the same shape.
 */
public enum XHSSkill {
    /** Circular ease-in: starts slowly, ends fast. */
    XHSCirEaseIn(Skill.CircEaseIn),
    /** Circular ease-out: starts fast, ends slowly. */
    XHSCirEaseOut(Skill.CircEaseOut);

    private final Skill skill;

    XHSSkill(Skill skill) {
        this.skill = skill;
    }

    public Skill getSkill() {
        return skill;
    }
}
