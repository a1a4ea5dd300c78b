/*
 * Tracking callback that fills an ItemInfo builder for a click on the my-coupon target;
 * openSettingsPage passes this singleton as the event part of its record.
 */
package tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class CouponClickAction extends Lambda implements Function1 {
    public static final CouponClickAction INSTANCE = new CouponClickAction();

    public CouponClickAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder builder) {
        // A null builder throws before any field is set.
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.my_coupon_target);
        builder.setStatus(ActionType.click);
    }
}
