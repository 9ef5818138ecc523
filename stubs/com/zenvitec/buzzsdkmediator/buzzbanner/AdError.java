// Stand-in for the BuzzBanner ad mediator (an outside ad SDK): why a banner did not load.
package com.zenvitec.buzzsdkmediator.buzzbanner;

public class AdError extends Exception {
    public enum ErrorType { NOT_INTEGRATED, NO_FILL }

    public final ErrorType errorType;

    public AdError(ErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }
}
