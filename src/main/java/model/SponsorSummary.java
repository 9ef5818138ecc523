package model;

/** What the user's sponsors gave in all: ZZAL and how many people. */
public final class SponsorSummary {

    public static final class Data {
        public final int sponsoredZzal;
        public final int sponsoredPersonCount;

        public Data(int sponsoredZzal, int sponsoredPersonCount) {
            this.sponsoredZzal = sponsoredZzal;
            this.sponsoredPersonCount = sponsoredPersonCount;
        }
    }

    private SponsorSummary() {
    }
}
