/*
 * Both open overloads end in the four-argument one, which puts goodsId, contractId and liveRoomId
 * into a Bundle for SkuActivity. The three-argument form passes an empty liveRoomId. Values are
 * stored as given, nulls included.
 */
package app.core.matrix.goods.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvodex.alioth.pages.sku.activity.SkuActivity;

/**
 * Opens a goods page (the SKU page) for a goods id under a contract, from a live room when one is
 * named.
 */
public final class GoodsPageLauncher {

    private GoodsPageLauncher() {
    }

    public static void open(Context context, String goodsId, String contractId) {
        // An empty liveRoomId stands for a goods page opened with no live room.
        open(context, goodsId, contractId, "");
    }

    public static void open(Context context, String goodsId, String contractId, String liveRoomId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("contractId", contractId);
        bundle.putString("liveRoomId", liveRoomId);
        Intent intent = new Intent(context, SkuActivity.class).putExtras(bundle);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or starting the activity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
