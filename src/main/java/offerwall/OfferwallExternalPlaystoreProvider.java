package offerwall;

/**
 * One external offerwall provider of OfferwallExternalPlaystoreResponse.
 */
public class OfferwallExternalPlaystoreProvider {
    public String offerwallKey;
    public String name;
    public int version;
}
