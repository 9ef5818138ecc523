/*
 * Three result outcomes (content, empty or error), with no codes attached.
 */
package com.zalsatix.aos.biz.entity.base;

public enum ResultState {
    CONTENT,
    EMPTY,
    ERROR,
    ;
}
