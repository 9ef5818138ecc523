/*
 * Holds the shared NasWallError instances, each a numeric code with a Korean user message. The
 * codes fall in bands: -1 for the general error, -100 to -108, -200 to -210, and -300 and -301,
 * plus cancelled, which uses NasWallError.CANCEL.
 */
package kr.veltefen.naswallkit.obfuscated

import kr.veltefen.naswallkit.define.NasWallError

/**
 * The NasWallError values the SDK hands to its callbacks.
 */
object ErrorCode {
    /**
     * fetchUrl delivers DEFAULT for non-200 responses. For exceptions it reuses this code, and
     * this message as the fallback.
     */
    val DEFAULT = NasWallError(-1, "오류가 발생했습니다.")
    val EmptyClientId = NasWallError(-100, "앱 키가 비어 있습니다.")
    val InvalidClientId = NasWallError(-101, "앱 키가 올바르지 않습니다.")
    val AlreadyInitialized = NasWallError(-102, "이미 초기화되었습니다.")
    val NotConfigured = NasWallError(-103, "초기화되지 않았습니다.")
    val EmptyUserData = NasWallError(-104, "사용자 데이터가 비어 있습니다.")
    val EmptyClientKey = NasWallError(-105, "클라이언트 키가 비어 있습니다.")
    val MissingAdId = NasWallError(-106, "광고 ID를 가져올 수 없습니다.")
    val EmptyResult = NasWallError(-107, "결과가 없습니다.")
    val LaunchFailed = NasWallError(-108, "실행할 수 없습니다.")
    /**
     * NOT_INITIALIZED and CONFIG_MISSING carry the same message, so only the code (-200 or -201)
     * tells them apart.
     */
    val NOT_INITIALIZED = NasWallError(-200, "설정 정보가 없습니다.")
    val CONFIG_MISSING = NasWallError(-201, "설정 정보가 없습니다.")
    val CONFIG_LOAD_FAILED = NasWallError(-202, "설정 정보를 불러올 수 없습니다.")
    val WEBVIEW_READY = NasWallError(-203, "미리보기에서는 사용할 수 없습니다.")
    val LOAD_FAILED = NasWallError(-204, "데이터를 불러올 수 없습니다.")
    val PREVIEW_LOAD_FAILED = NasWallError(-205, "미리보기 데이터를 불러올 수 없습니다.")
    val ALREADY_REGISTERED = NasWallError(-206, "이미 처리되었습니다.")
    val PERMISSION_DENIED = NasWallError(-207, "권한이 필요합니다.")
    val AD_JOIN_UNAVAILABLE = NasWallError(-208, "참여할 수 없는 광고입니다.")
    val AD_CLICK_UNAVAILABLE = NasWallError(-209, "클릭할 수 없는 광고입니다.")
    val DESCRIPTION_UNAVAILABLE = NasWallError(-210, "광고 설명을 불러올 수 없습니다.")
    val cancelled = NasWallError(NasWallError.CANCEL, "취소되었습니다.")
    val emptyResponse = NasWallError(-300, "응답이 없습니다.")
    val invalidResponse = NasWallError(-301, "정상적인 데이터가 아닙니다.")
}
