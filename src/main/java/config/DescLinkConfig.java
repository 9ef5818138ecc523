package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class DescLinkConfig {
    public String ggulDescLink = "";
    public String inviteFriendDescLink = "";
    public String sponsorDescLink = "";
    public String ticketDescLink = "";
}
