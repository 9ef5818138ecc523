package kr.veltefen.naswallkit.obfuscated;

import java.util.Arrays;
import java.util.List;

/** An ad's kind, by the code AdTypeLookup reads: the action type code of an ad list row (AdActionType). */
public enum AdType {
    APP_DOWNLOAD(12);

    public static final List<AdType> entries = Arrays.asList(values());

    public final int code;

    AdType(int code) {
        this.code = code;
    }
}
