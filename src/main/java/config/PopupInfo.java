package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class PopupInfo {
    public String imageUrl = "";
    public String popupImageUrl = "";
    public String url = "";
    public String bgColor = "#FFFFFF";
}
