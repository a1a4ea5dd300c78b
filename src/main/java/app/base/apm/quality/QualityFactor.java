/*
 * Implemented by each scored measure that NetQualityEvaluator weighs.
 */
package app.base.apm.quality;

/** One measure of the network quality, scored 0 (bad) to 100 (good); negative when unknown. */
public interface QualityFactor {
    double score();
}
