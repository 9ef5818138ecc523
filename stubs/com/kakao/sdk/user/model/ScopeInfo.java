// Stand-in for the Kakao SDK's ScopeInfo (sign-in service): the scopes the user has agreed to.
package com.kakao.sdk.user.model;

import java.util.List;

public class ScopeInfo {
    private final List<String> scopes;

    public ScopeInfo(List<String> scopes) {
        this.scopes = scopes;
    }

    public List<String> getScopes() {
        return scopes;
    }
}
