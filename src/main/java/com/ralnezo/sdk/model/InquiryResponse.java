package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** The answer to an inquiry. */
@Getter
@Setter
public class InquiryResponse extends GadResponse {
    Inquiry inquiry;
}
