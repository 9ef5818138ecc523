package offerwall;

/**
 * One external offerwall provider of OfferwallExternalOnestoreResponse.
 */
public class OfferwallExternalOnestoreProvider {
    public String offerwallKey;
    public String name;
    public int version;
}
