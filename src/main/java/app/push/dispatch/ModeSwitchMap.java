/*
 * Holds an array indexed by ExecuteMode ordinal: SEQUENCE reads 1, ONLY reads 2, and every other
 * constant reads 0.
 */
package app.push.dispatch;

import app.cpu.ExecuteMode;

// Maps ExecutionMode ordinals to switch case numbers.
public final class ModeSwitchMap {
   public static final int[] $SwitchMap$app$core$notification$dispatch$model$ExecutionMode = new int[ExecuteMode.values().length];

   static {
      $SwitchMap$app$core$notification$dispatch$model$ExecutionMode[ExecuteMode.SEQUENCE.ordinal()] = 1;
      $SwitchMap$app$core$notification$dispatch$model$ExecutionMode[ExecuteMode.ONLY.ordinal()] = 2;
   }
}
