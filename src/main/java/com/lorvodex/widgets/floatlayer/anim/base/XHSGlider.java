/*
 * Hands a curve's easing-library Skill and a duration to the library's Glider and returns the
 * animator it gives back. The class has no instances and keeps no state.
 */
package com.lorvodex.widgets.floatlayer.anim.base;

import android.animation.ValueAnimator;

import com.daimajia.easing.Glider;

/**
 * Applies an {@link XHSSkill} curve to an animator.
 */
public final class XHSGlider {
    private XHSGlider() {
    }

    /**
     * Gives animator the skill's curve over duration ms (the easing is computed over that
     * length, so it should be the animator's own duration) and returns the same animator.
     */
    public static ValueAnimator glide(XHSSkill skill, float duration, ValueAnimator animator) {
        return Glider.glide(skill.getSkill(), duration, animator);
    }
}
