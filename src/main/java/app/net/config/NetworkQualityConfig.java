/*
 * Tunable numbers for a network quality calculation: five double factors and four int thresholds,
 * each with a default value and a plain getter and setter.
 */
package app.net.config;

/**
 * 网络质量的算法配置
 */

public final class NetworkQualityConfig {
    /**
     * The five default factors add up to 1.0: 0.1 net type, 0.2 duration percentile, 0.4
     * bandwidth, 0.1 signal strength and 0.2 error. The setters do not check values, so nothing
     * keeps that sum.
     */
    public double net_type_weight = 0.1d;

    public double request_api_duration_percentile = 0.2d;

    public double request_bandwidth_weigth = 0.4d;

    public double request_signal_strength_weigth = 0.1d;

    public double request_error_weigth = 0.2d;
    /**
     * The thresholds are declared out of order. By value they rise: poor 0, moderate 50, good 70,
     * excellent 90. No setter checks this order, so for example setGood_line(95) would put good
     * above excellent.
     */
    public int good_line = 70;
    public int excellent_line = 90;
    public int moderate_line = 50;
    public int poor_line = 0;

    public final int getExcellent_line() {
        return this.excellent_line;
    }

    public final int getGood_line() {
        return this.good_line;
    }

    public final int getModerate_line() {
        return this.moderate_line;
    }

    public final double getNet_type_weight() {
        return this.net_type_weight;
    }

    public final int getPoor_line() {
        return this.poor_line;
    }

    public final double getRequest_api_duration_percentile() {
        return this.request_api_duration_percentile;
    }

    public final double getRequest_bandwidth_weigth() {
        return this.request_bandwidth_weigth;
    }

    public final double getRequest_error_weigth() {
        return this.request_error_weigth;
    }

    public final double getRequest_signal_strength_weigth() {
        return this.request_signal_strength_weigth;
    }

    /**
     * Each setter stores its argument as given, including negative or out-of-range values.
     */
    public final void setExcellent_line(int i) {
        this.excellent_line = i;
    }

    public final void setGood_line(int i) {
        this.good_line = i;
    }

    public final void setModerate_line(int i) {
        this.moderate_line = i;
    }

    public final void setNet_type_weight(double d) {
        this.net_type_weight = d;
    }

    public final void setPoor_line(int i) {
        this.poor_line = i;
    }

    public final void setRequest_api_duration_percentile(double d) {
        this.request_api_duration_percentile = d;
    }

    public final void setRequest_bandwidth_weigth(double d) {
        this.request_bandwidth_weigth = d;
    }

    public final void setRequest_error_weigth(double d) {
        this.request_error_weigth = d;
    }

    public final void setRequest_signal_strength_weigth(double d) {
        this.request_signal_strength_weigth = d;
    }
}
