package com.zalsatix.aos.biz.entity.base;

/**
 * Authorization 타입 (Basic or Bearer)
 */
public enum AuthType {
    /**
     * Unlike the coded types here, these constants carry no numeric value.
     */
    BASIC,
    BEARER
}
