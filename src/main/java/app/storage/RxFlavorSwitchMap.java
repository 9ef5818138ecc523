/*
 * Maps each RxSupport.Flavor ordinal to a branch number; RX_KOTLIN gets 1 and every other flavor
 * keeps 0.
 */
package app.storage;

import app.rx.RxSupport;

/**
 * 按 Flavor 序号映射到 switch 分支编号。
 */
public abstract class RxFlavorSwitchMap {
    public static final int[] FLAVOR_BRANCH = new int[RxSupport.Flavor.values().length];

    static {
        FLAVOR_BRANCH[RxSupport.Flavor.RX_KOTLIN.ordinal()] = 1;
    }
}
