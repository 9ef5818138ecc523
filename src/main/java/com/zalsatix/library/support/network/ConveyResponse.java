package com.zalsatix.library.support.network;

/**
 * Convey posts both callbacks to the main thread through a Handler on the main Looper.
 */
public interface ConveyResponse<T extends ConveyResponseEntity> {
    /**
     * 네트워크 응답값을 Entity로 파싱한 결과데이터 onSuccess로 콜백되는 함수이다.
     * @param responseEntity
     */
    void onSuccess(final T responseEntity);

    /**
     * onFailure(),
     * 성공적으로 호출하였으나 App에서 파싱 return에 실패 하는 경우,
     * 네트워크 응답값이 200번대를 벗어난 에러값인 경우,
     * 요청 자체가 실패한 경우 ConveyFailureEntity 로 콜백된다.
     * @param responseString
     */
    void onFailure(final ConveyFailureEntity responseString);
}
