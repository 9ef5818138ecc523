package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class BannerInfo {
    public String imageUrl = "";
    public String url = "";
    public String bgColor = "#FFFFFF";
}
