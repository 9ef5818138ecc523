package interceptors

import okhttp3.Interceptor

/**
 * The interceptor that every BI client adds after its header interceptor: it names the SDK in
 * the User-Agent where the request has none.
 */
object DefaultInterceptors {
    @JvmStatic
    val interceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        if (request.header("User-Agent") != null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header("User-Agent", "ZenvitecBI").build())
        }
    }
}
