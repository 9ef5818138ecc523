/*
 * Lists the error kinds the SDK can raise, each pairing a numeric code with a user-facing message
 * that PointHomeError.of copies into the exception.
 */
package com.zenrovel.pointhome.core.utils.error

/**
 * SDK 내 생성 가능한 오류 타입 정의
 */
enum class PointHomeErrorUnit(
    val code: Int,
    val message: String
) {

    EXCEPTION(code = 1000, message = "초기화 중 문제가 발생하였습니다"),
    INVALID_USERKEY(code = 2000, message = "userKey가 잘못되었습니다."),
    NETWORK_ERROR(code = 9002, message = "네트워크 연결이 원활하지 않습니다."),
    SERVER_ERROR(code = 5000, message = "화면을 불러오지 못했습니다. 잠시 후 다시 시도해주세요"),
    IN_MAINTENANCE(code = 5003, message = "서비스 점검중입니다."),
    NEED_AGREEMENT(code = 4003, message = "사용자 동의가 필요합니다."),
    INVALID_PARAM(code = 4100, message = "입력값이 잘못되었습니다."),
    INVALID_VERSION(code = 4000, message = "지원하지 않는 버전입니다."),

    /**
     * Shares code 1000 with EXCEPTION, so only errorType (the enum name) tells these two apart.
     */
    INITIAL_EXCEPTION(code = 1000, message = "SDK 초기화가 정상적으로 진행되지 않았습니다.")
}
