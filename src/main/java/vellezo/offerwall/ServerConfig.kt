/*
 * Groups the URLs the SDK talks to into one value per environment: dev, staging, production and
 * mock. Dev, staging and production are fixed private values reached only through their getters,
 * while mock is a public, replaceable property. mock() returns whatever was last assigned to it.
 */
package vellezo.offerwall

interface ServerConfig {
    /**
     * Six endpoints per environment: two logic APIs, postback, a contact page, a points service
     * and the tracking topic endpoint. As a data class, two values are equal when all six strings
     * match, and copy() derives a variant with some fields changed.
     */
    data class UrlInfo(
        val logicUrl: String,
        val logicListUrl: String,
        val postbackUrl: String,
        val contactUrl: String,
        val pointsUrl: String,
        val endPoint: String
    )

    companion object Environments {
        /**
         * Mock shares the dev postback, contact, points and tracking URLs; only the two logic URLs
         * differ. It is the Test environment's: a test points it at its stand-in server before
         * selecting that environment.
         */
        @JvmStatic
        var mockEnv: UrlInfo = UrlInfo(
            logicUrl = "https://mock.offerwall.example",
            logicListUrl = "https://mock.offerwall.example",
            postbackUrl = "https://postback-dev.offerwall.example",
            contactUrl = "https://dev.offerwall.example/help_requests/new?headless=true",
            pointsUrl = "https://points-dev.offerwall.example",
            endPoint = "https://tracking-dev.offerwall.example/topics/ofw_lumberjack"
        )
        private val devEnv: UrlInfo = UrlInfo(
            logicUrl = "https://api-dev.offerwall.example",
            logicListUrl = "https://api-list-dev.offerwall.example",
            postbackUrl = "https://postback-dev.offerwall.example",
            contactUrl = "https://dev.offerwall.example/help_requests/new?headless=true",
            pointsUrl = "https://points-dev.offerwall.example",
            endPoint = "https://tracking-dev.offerwall.example/topics/ofw_lumberjack"
        )
        private val stagingEnv: UrlInfo = UrlInfo(
            logicUrl = "https://api-stg.offerwall.example",
            logicListUrl = "https://api-list-stg.offerwall.example",
            postbackUrl = "https://postback-stg.offerwall.example",
            contactUrl = "https://stg.offerwall.example/help_requests/new?headless=true",
            pointsUrl = "https://points-stg.offerwall.example",
            endPoint = "https://tracking.offerwall.example/topics/ofw_lumberjack"
        )
        private val productionEnv: UrlInfo = UrlInfo(
            logicUrl = "https://api.offerwall.example",
            logicListUrl = "https://api-list.offerwall.example",
            postbackUrl = "https://postback.offerwall.example",
            contactUrl = "https://www.offerwall.example/help_requests/new?headless=true",
            pointsUrl = "https://points.offerwall.example",
            endPoint = "https://tracking.offerwall.example/topics/ofw_lumberjack"
        )

        /**
         * Each getter returns the same shared instance; its fields are read-only vals, so callers
         * cannot alter it.
         */
        fun dev(): UrlInfo {
            return devEnv
        }

        fun production(): UrlInfo {
            return productionEnv
        }

        fun staging(): UrlInfo {
            return stagingEnv
        }

        /**
         * Reads the property at call time, so any reassignment made before this call is what the
         * caller receives.
         */
        fun mock() : UrlInfo {
            return mockEnv
        }
    }
}
