/*
 * Stateless singleton callback that gives an ItemInfo builder the privacy_policy target type and
 * the goto_page action. PrivacyURLSpan passes INSTANCE to withItemInfo, so a tapped link is
 * tracked as navigation to the policy page.
 */
package com.lorvodex.xhs.privacypolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class PolicyPageConfig extends Lambda implements Function1 {
    public static final PolicyPageConfig INSTANCE = new PolicyPageConfig();

    public PolicyPageConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType2.privacy_policy);
        builder.setActionType(ActionType.goto_page);
    }
}
