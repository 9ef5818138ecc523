/*
 * Holds one joined ad's index, package name and type, which are fixed, plus a completion status
 * that is its only mutable field. AdRepository stores the status by its enum name and reads it
 * back with valueOf.
 */
package kr.mibemex.offerwall_sdk.b;

/** An ad the user joined, kept by AdRepository until its completion is reported. */
public class AdItem {
    /**
     * Stored items are saved by constant name, so renaming a constant makes saved lists fail to
     * load.
     */
    public enum AdCompleteStatus {
        NONE,
        COMPLETE_SUCCESS,
        COMPLETE_FAIL,
        AFF_NO_RESPONSE
    }

    private final String adIndex;
    private final String packageName;
    private final int type;
    private AdCompleteStatus status;

    public AdItem(String adIndex, String packageName, int type, AdCompleteStatus status) {
        this.adIndex = adIndex;
        this.packageName = packageName;
        this.type = type;
        this.status = status;
    }

    public String getAdIndex() {
        return adIndex;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getType() {
        return type;
    }

    public AdCompleteStatus getStatus() {
        return status;
    }

    public void setStatus(AdCompleteStatus status) {
        this.status = status;
    }
}
