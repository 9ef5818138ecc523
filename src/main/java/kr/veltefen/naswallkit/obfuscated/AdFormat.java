package kr.veltefen.naswallkit.obfuscated;

import java.util.Arrays;
import java.util.List;

/** How the wall is shown, by the code AdFormatLookup reads: the owtid of OfferWallType's built-in popup and embed. */
public enum AdFormat {
    POPUP(3),
    EMBED(4);

    public static final List<AdFormat> entries = Arrays.asList(values());

    public final int code;

    AdFormat(int code) {
        this.code = code;
    }
}
