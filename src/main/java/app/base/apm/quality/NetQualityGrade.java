/*
 * Its ordinals, 0 for UNKNOWN to 4 for EXCELLENT, are the evaluator's levels.
 */
package app.base.apm.quality;

/** The grade of the network quality, worst to best. */
public enum NetQualityGrade {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
