/*
 * Publish settings. getMaxCount returns 3 on both branches of its comparison, so the result is
 * always 3.
 */
package app.image.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * 发布的一些配置
 */
public final class PublishConfig {
    public static final PublishConfig INSTANCE = new PublishConfig();

    private PublishConfig() {
    }

    public static int getMaxCount() {
        return Intrinsics.areEqual((Object) "publish", (Object) "publish") ? 3 : 3;
    }

}
