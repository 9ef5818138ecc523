package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class UserConfig {
    public String userId = "";
}
