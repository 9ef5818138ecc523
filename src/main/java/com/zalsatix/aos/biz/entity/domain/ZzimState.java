/*
 * Zzim flag and count pair; the constructors leave any unset field at false or zero.
 */
package com.zalsatix.aos.biz.entity.domain;

public class ZzimState {
    public boolean zzim;
    public int count;

    public ZzimState() {
    }

    public ZzimState(boolean zzim) {
        this.zzim = zzim;
    }

    public ZzimState(boolean zzim, int count) {
        this.zzim = zzim;
        this.count = count;
    }
}
