/*
 * Holds one text per ad type in six public, mutable instance fields.
 */
package com.ralnezo.sdk.util;

public class AdTypeNames {
        public String TYPE_PARTICIPATION = "";
        public String TYPE_INSTALL = "";
        public String TYPE_LAUNCH = "";
        public String TYPE_MISSION = "";
        public String TYPE_ACTION = "";
        public String TYPE_CPS = "";
    }
