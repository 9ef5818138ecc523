/*
 * Runs one API request at a time and turns the JSON reply into either a parsed result or a
 * NasWallError, which is handed to a handler on the main thread. load increments requestId,
 * cancels the previous in-flight fetch unless force is set, and passes the captured id into the
 * fetchUrl callback. handleResponse compares that id with the current requestId and reports stale
 * replies as cancelled. A reply whose result is 0 goes through parseData, which subclasses
 * override. setSuccess and setFail record the state and post applySuccess or applyFail, which
 * store result before invoking the handler.
 */
package kr.veltefen.naswallkit.obfuscated

import kr.veltefen.naswallkit.define.NasWallError

import org.json.JSONException
import org.json.JSONObject

abstract class ApiCall {
    /**
     * Incremented on every load; a reply whose captured id no longer equals this value is treated
     * as superseded unless its load was forced.
     */
    private var requestId = 0
    var result: Any? = null
    /**
     * Cancel function returned by fetchUrl for the request in flight; it is cleared when any reply
     * arrives or just before a new non-forced load starts.
     */
    private var cancelAction: (() -> kotlin.Unit)? = null
    private var state = PendingStatus.IDLE


    /**
     * Subclasses override this to convert the response "data" value into a result object; the base
     * version throws, and handleResponse turns any exception from here into an invalidResponse
     * failure.
     */
    @Throws(JSONException::class)
    protected open fun parseData(jsonData: Any): Any? {
         throw IllegalStateException("Not implemented")
    }

    /**
     * API 요청 실행
     */
    fun load(
        url: String,
        isPost: Boolean,
        force: Boolean,
        handler: ((NasWallError?) -> kotlin.Unit)?,
    ) {
        // Incrementing before the id is captured is what makes every earlier request stale.
        ++this.requestId

        // Without force, the previous request is cancelled and its late reply is dropped by the id
        // check; with force, the previous request keeps running and its reply is still delivered.
        if (!force) {
            this.cancelAction?.invoke()
            this.cancelAction = null
        }

        val id = requestId
        startLoading()

        val cancel = fetchUrl(url, isPost) { response, error ->
            handleResponse(this, force, id, handler, response, error)
        }

        this.cancelAction = cancel
    }

    private fun startLoading() {
        this.state = PendingStatus.LOADING

        MainThreadRunner.post { }
    }

    /**
     * The state changes at once, but result and the handler are applied later on the main thread,
     * so result keeps its old value until the posted block runs.
     */
    protected fun setSuccess(result: Any?, handler: ((NasWallError?) -> kotlin.Unit)?) {
        this.state = PendingStatus.SUCCESS

        MainThreadRunner.post {
            applySuccess(this, result, handler)
        }
    }

    protected fun setFail(handler: ((NasWallError?) -> kotlin.Unit)?, error: NasWallError) {
        this.state = PendingStatus.FAIL

        MainThreadRunner.post {
            applyFail(this, error, handler)
        }
    }

    /**
     * A superseded request still calls its handler, with ErrorCode.cancelled rather than nothing.
     */
    private fun notifyCancelled(handler: ((NasWallError?) -> kotlin.Unit)?) {
        handler?.invoke(ErrorCode.cancelled)
    }

    private companion object {
        private fun applySuccess(call: ApiCall, result: Any?, handler: ((NasWallError?) -> kotlin.Unit)?) {
            call.result = result
            handler?.invoke(null)
        }

        private fun applyFail(call: ApiCall, e: NasWallError, handler: ((NasWallError?) -> kotlin.Unit)?) {
            call.result = null
            handler?.invoke(e)
        }

        // API 응답 처리 후 결과 콜백 호출
        private fun handleResponse(
            call: ApiCall,
            force: Boolean,
            requestId: Int,
            handler: ((NasWallError?) -> kotlin.Unit)?,
            response: String?,
            error: NasWallError?,
        ) {
            call.cancelAction = null

            // Example: load A gets id 1, then load B without force gets id 2; A's late reply
            // carries 1 ≠ 2 and is reported as cancelled. Forced loads skip this check.
            if (!force && requestId != call.requestId) {
                MainThreadRunner.post { call.notifyCancelled(handler) }
                return
            }

            val resp = response
            // A null or empty body fails with the transport error when there is one, otherwise
            // with emptyResponse.
            if (resp.isNullOrEmpty()) {
                error?.let { call.setFail(handler, it) } ?: call.setFail(handler, ErrorCode.emptyResponse)
                return
            }

            val json: JSONObject
            try {
                json = JSONObject(resp)
                // A missing or non-integer "result" throws here and ends up in the outer catch as
                // invalidResponse.
                val result = json.get("result") as Int

                if (result == 0) {
                    if (json.has("data")) {
                        try {
                            val dataObject = json.get("data")
                            call.setSuccess(call.parseData(dataObject), handler)
                        } catch (ex: Exception) {
                            call.setFail(handler, NasWallError(ErrorCode.invalidResponse.code, "정상적인 데이터가 아닙니다."))
                        }
                    } else {
                        // Success without a "data" key sets result to null.
                        call.setSuccess(null, handler)
                    }
                } else {
                    // A non-zero result becomes the error code, with the server's result_msg as
                    // its message.
                    val resultMsg =
                        json.get("result_msg") as String?
                            ?: "데이터를 조회할 수 없습니다."
                    call.setFail(handler, NasWallError(result, resultMsg))
                }
            } catch (ex: Exception) {
                call.setFail(handler, NasWallError(ErrorCode.invalidResponse.code, "데이터를 조회할 수 없습니다."))
            }
        }
    }
}
