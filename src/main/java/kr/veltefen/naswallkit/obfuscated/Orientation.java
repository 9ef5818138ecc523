package kr.veltefen.naswallkit.obfuscated;

import android.content.res.Configuration;
import java.util.Arrays;
import java.util.List;

/** The wall's screen orientation, by the code OrientationLookup reads (the framework's Configuration values). */
public enum Orientation {
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT),
    LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE);

    public static final List<Orientation> entries = Arrays.asList(values());

    public final int code;

    Orientation(int code) {
        this.code = code;
    }
}
