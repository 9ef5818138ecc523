package kr.veltefen.naswallkit.obfuscated;

import callback.AdListScrollCallback;

public final class ValueHolder {
    public final boolean flag;
    public final AdListScrollCallback key;

    public ValueHolder(boolean flag, AdListScrollCallback key) {
        this.flag = flag;
        this.key = key;
    }
}
