/*
 * Mutable settings holder with public fields and plain accessors: an on/off flag, off by default,
 * and two timeouts for native and other API calls, each defaulting to 1000.
 */
package app.net.config;

/**
 * 链路阻塞的配置
 */

public final class ApiBlockingConfig {
    /**
     * Boxed Boolean, so setEnable(null) is accepted and getEnable can then return null rather than
     * false.
     */
    public Boolean enable = false;
    public Long native_api_blocking_timeout = 1000L;
    public Long other_api_blocking_timeout = 1000L;

    public final Boolean getEnable() {
        return this.enable;
    }

    public final Long getNative_api_blocking_timeout() {
        return this.native_api_blocking_timeout;
    }

    public final Long getOther_api_blocking_timeout() {
        return this.other_api_blocking_timeout;
    }

    public final void setEnable(Boolean bool) {
        this.enable = bool;
    }

    public final void setNative_api_blocking_timeout(Long l) {
        this.native_api_blocking_timeout = l;
    }

    public final void setOther_api_blocking_timeout(Long l) {
        this.other_api_blocking_timeout = l;
    }
}
