/*
 * Holds one smoothing factor, alpha, which defaults to 0.2; its setter does no range check.
 */
package app.net.config;

/**
 * 平滑配置
 */

public final class SmoothingConfig {
    public float alpha = 0.2f;

    public final float getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(float f) {
        this.alpha = f;
    }
}
