package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** An inquiry the user sent about an ad. */
@Getter
@Setter
public class Inquiry {
    String key;
    String category;
    String content;
}
