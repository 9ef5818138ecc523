package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class KakaoChannelConfig {
    public String baseUrl = "https://pf.kakao.com/%s";
    public String addChannelUrl = "";
}
