package support;

/**
 * One popup of PopupListEntity.
 */
public class PopupEntity2 {
    public String serviceID;
    public String popupID;
    public String title;
    public String imageUrl;
    public String landingUrl;
    public String displayScreen;
    public String displayType;
}
