/*
 * Rejection choices; the Executors2 factories fall back to DISCARD_OLDEST when none is given.
 */
package app.cpu;

/**
 * 线程池的拒绝策略类型
 */
public enum RejectPolicyType {
    ABORT,
    DISCARD,
    DISCARD_OLDEST,

    CALLER_RUNS
}
