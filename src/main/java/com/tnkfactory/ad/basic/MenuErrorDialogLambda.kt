package com.tnkfactory.ad.basic

/**
 * Shared no-op confirm callback, so closing an error dialog triggers nothing further.
 */
object MenuErrorDialogLambda {

    /**
     * 에러 다이얼로그의 확인 버튼을 눌렀을 때 실행되는 빈 콜백
     */
    val onDialogConfirmed = { -> Unit }
}
