package support;

/**
 * One menu entry of SupportMenuEntity.
 */
public class SupportMenuItem {
    public String subject;
    public String description;
    public String imageUrl;
    public String landingUrl;

}
