/*
 * Plain data holder for one point history entry, with two getters that format its amounts for
 * display.
 */
package app.wallet;

import java.util.Locale;

import org.joda.time.DateTime;

public class PointHistory {
    public int type;
    public DateTime createDateTime;
    public Boolean needViewMore = false;
    public int balance;
    public int zzal;
    public String description;
    public String subject;
    public int canelRelationType;

    /**
     * Groups digits for the default locale, e.g. 1234567 becomes "1,234,567" in an English locale;
     * negative values become an empty string, and getZZAL applies the same rule.
     */
    public String getBalance() {
        return this.balance >= 0 ? String.format(Locale.getDefault(), "%,d", this.balance) : "";
    }

    public String getZZAL() {
        return this.zzal >= 0 ? String.format(Locale.getDefault(), "%,d", this.zzal) : "";
    }
}
