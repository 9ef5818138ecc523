package com.zenvitec.bi;

import java.util.Map;

/** Gives the parameters added to each BI upload, and the version it reports. */
public interface ParamsBuilder {
    Map<String, Object> build();

    String getVersion();
}
