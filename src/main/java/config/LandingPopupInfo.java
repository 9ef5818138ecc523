package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class LandingPopupInfo {
    public boolean enabled = false;
    public String title = "";
    public String message = "";
    public String landingCode = "";
    public String landingValue = "";
}
