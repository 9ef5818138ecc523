/*
 * Holds a friend flag, a validation flag and a __typename string; the overloaded constructors set
 * a growing prefix of these and leave the rest at false or null.
 */
package com.zalsatix.aos.biz.entity.domain;

public class FriendValidation {

    public boolean friendYn;
    public boolean validation;
    public String __typename;

    public FriendValidation() {}

    public FriendValidation(boolean friendYn) {
        this.friendYn = friendYn;
    }

    public FriendValidation(boolean friendYn, boolean validation) {
        this.friendYn = friendYn;
        this.validation = validation;

    }

    public FriendValidation(boolean friendYn, boolean validation, String __typename) {
        this.friendYn = friendYn;
        this.validation = validation;
        this.__typename = __typename;
    }
}
