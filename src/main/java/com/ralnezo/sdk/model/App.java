package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** The app that an app ad installs. */
@Getter
@Setter
public class App {
    String packageName;
}
