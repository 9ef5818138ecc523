package kr.veltefen.naswallkit.obfuscated;

import java.util.Arrays;
import java.util.List;

/** The wall's colour theme, by the code ThemeLookup reads (NasWall.setIsDarkTheme picks one of the two). */
public enum Theme {
    LIGHT(0),
    DARK(1);

    public static final List<Theme> entries = Arrays.asList(values());

    public final int code;

    Theme(int code) {
        this.code = code;
    }
}
