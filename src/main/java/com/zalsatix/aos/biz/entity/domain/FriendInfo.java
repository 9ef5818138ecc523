package com.zalsatix.aos.biz.entity.domain;

/**
 * Neither field has a default, so is_friend starts false and profile_id starts null.
 */
public class FriendInfo {
    public boolean is_friend;           // 대상자 연결여부
    public String profile_id;           // 대상자 ID
}
