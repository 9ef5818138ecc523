/*
 * Holds one popup's ids, title, image and landing links, and its display screen and type, as
 * strings.
 */
package support;

/**
 * One popup of PopupListEntity.
 */
public class PopupEntity {
    public String serviceID;
    public String popupID;
    public String title;
    public String imageUrl;
    public String landingUrl;
    public String displayScreen;
    public String displayType;
}
