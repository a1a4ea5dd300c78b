/*
 * Built once through its Builder, it holds fixed lists of factors and weights plus grade lines,
 * and each evaluate call asks every factor afresh, averages the known scores by weight and stores
 * the score and grade. evaluate locks the instance while the getters read volatile fields without
 * locking, so readers see the latest written values, UNKNOWN and −1 before the first evaluate.
 */
package app.base.apm.quality;

import java.util.ArrayList;
import java.util.List;

import app.net.trace.NetInfoCenter;

/**
 * Weighs the quality factors into one score (factors with an unknown score are left out) and
 * grades it against the lines: at or above excellent, good, moderate, poor; below poor, or with
 * no network or no known factor, the grade is POOR or UNKNOWN. getLevel is the grade's ordinal.
 */
public final class NetQualityEvaluator {

    private final List<QualityFactor> factors;
    private final List<Double> weights;
    private final int poorLine;
    private final int moderateLine;
    private final int goodLine;
    private final int excellentLine;
    private final NetInfoCenter netInfoCenter;
    private volatile NetQualityGrade grade = NetQualityGrade.UNKNOWN;
    private volatile double score = -1;

    private NetQualityEvaluator(Builder builder) {
        // Copies, so changing the builder after build leaves this evaluator alone.
        this.factors = new ArrayList<>(builder.factors);
        this.weights = new ArrayList<>(builder.weights);
        this.poorLine = builder.poorLine;
        this.moderateLine = builder.moderateLine;
        this.goodLine = builder.goodLine;
        this.excellentLine = builder.excellentLine;
        this.netInfoCenter = builder.netInfoCenter;
    }

    public synchronized void evaluate() {
        // Without a center the availability check is skipped; with no network the factors are not
        // asked at all.
        if (netInfoCenter != null && !netInfoCenter.getNetAvailable()) {
            score = 0;
            grade = NetQualityGrade.POOR;
            return;
        }
        double sum = 0;
        double weightSum = 0;
        for (int i = 0; i < factors.size(); i++) {
            double factorScore = factors.get(i).score();
            double weight = weights.get(i);
            // A factor with a negative score or a weight of 0 or less counts in neither sum. E.g.
            // scores 80, 50 and −1 with weights 2, 1 and 3 give (160 + 50) / 3 = 70.
            if (factorScore >= 0 && weight > 0) {
                sum += factorScore * weight;
                weightSum += weight;
            }
        }
        // Reached when no factor was known or weighted, including an empty factor list.
        if (weightSum == 0) {
            score = -1;
            grade = NetQualityGrade.UNKNOWN;
            return;
        }
        score = sum / weightSum;
        // Lines are checked from the best down, so they only grade as intended when excellent ≥
        // good ≥ moderate; a line left unset stays 0, which any known score meets.
        if (score >= excellentLine) {
            grade = NetQualityGrade.EXCELLENT;
        } else if (score >= goodLine) {
            grade = NetQualityGrade.GOOD;
        } else if (score >= moderateLine) {
            grade = NetQualityGrade.MODERATE;
        } else {
            grade = NetQualityGrade.POOR;
        }
    }

    public NetQualityGrade getGrade() {
        return grade;
    }

    public int getLevel() {
        // UNKNOWN is 0 and EXCELLENT 4, so reordering NetQualityGrade changes the levels reported.
        return grade.ordinal();
    }

    public double getScore() {
        return score;
    }

    public static final class Builder {
        private final List<QualityFactor> factors = new ArrayList<>();
        private final List<Double> weights = new ArrayList<>();
        private int poorLine;
        private int moderateLine;
        private int goodLine;
        private int excellentLine;
        private NetInfoCenter netInfoCenter;

        /**
         * Factor and weight share an index, which evaluate relies on to pair them.
         */
        public Builder addFactor(QualityFactor factor, double weight) {
            factors.add(factor);
            weights.add(weight);
            return this;
        }

        public Builder setPoorLine(int line) {
            poorLine = line;
            return this;
        }

        public Builder setModerateLine(int line) {
            moderateLine = line;
            return this;
        }

        public Builder setGoodLine(int line) {
            goodLine = line;
            return this;
        }

        public Builder setExcellentLine(int line) {
            excellentLine = line;
            return this;
        }

        public Builder setNetInfoCenter(NetInfoCenter center) {
            netInfoCenter = center;
            return this;
        }

        public NetQualityEvaluator build() {
            return new NetQualityEvaluator(this);
        }
    }
}
