package app.storage;

import app.rx.RxSupport;

/**
 * 按 Flavor 序号映射到 switch 分支编号。
 */
public abstract class RxFlavorSwitchMap {
    /**
     * Only RX_KOTLIN maps to 1. Every other flavor stays 0.
     */
    public static final int[] $SwitchMap$app$rx$RxSupport$Flavor = new int[RxSupport.Flavor.values().length];

    static {
        $SwitchMap$app$rx$RxSupport$Flavor[RxSupport.Flavor.RX_KOTLIN.ordinal()] = 1;
    }
}
