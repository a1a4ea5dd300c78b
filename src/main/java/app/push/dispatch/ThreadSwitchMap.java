/*
 * Holds four arrays indexed by ThreadType ordinal. Each maps IO to 1, IMMEDIATE to 2 and
 * COMPUTATION to 3. Any other constant reads 0, the array default.
 */
package app.push.dispatch;

import app.cpu.ThreadType;

// Maps ThreadMode ordinals to switch case numbers, one table per switch.
public final class ThreadSwitchMap {
   /**
    * Sized from values().length, so every ordinal is a valid index even when constants are added.
    */
   public static final int[] $SwitchMap$app$core$notification$dispatch$model$ThreadMode = new int[ThreadType.values().length];
   public static final int[] $SwitchMap$app$core$notification$dispatch$model$ThreadMode$;
   public static final int[] $SwitchMap$app$core$notification$dispatch$model$ThreadMode$$;
   public static final int[] $SwitchMap$app$core$notification$dispatch$model$ThreadMode$$$;

   static {
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode[ThreadType.IO.ordinal()] = 1;
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode[ThreadType.IMMEDIATE.ordinal()] = 2;
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode[ThreadType.COMPUTATION.ordinal()] = 3;
      // Each later table is a separate array filled with the same numbers, so changing entries in
      // one leaves the others as they are.
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$ = new int[ThreadType.values().length];
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$[ThreadType.IO.ordinal()] = 1;
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$[ThreadType.IMMEDIATE.ordinal()] = 2;
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$[ThreadType.COMPUTATION.ordinal()] = 3;
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$$ = new int[ThreadType.values().length];
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$$[ThreadType.IO.ordinal()] = 1;
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$$[ThreadType.IMMEDIATE.ordinal()] = 2;
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$$[ThreadType.COMPUTATION.ordinal()] = 3;
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$$$ = new int[ThreadType.values().length];
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$$$[ThreadType.IO.ordinal()] = 1;
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$$$[ThreadType.IMMEDIATE.ordinal()] = 2;
      $SwitchMap$app$core$notification$dispatch$model$ThreadMode$$$[ThreadType.COMPUTATION.ordinal()] = 3;
   }
}
