/*
 * Holds one request id fixed for the object's life, plus tab, tag and action values that change
 * per request, and exports them all as a parameter map.
 */
package vellezo.offerwall

import java.util.UUID

class RequestInfo {

    val requestId: String = generateRequestId()
    private var tabSlug : String? = null
    private var tagSlug : String? = null
    private var actionId: String? = null

    fun reset() {
        this.tabSlug = null
        this.tagSlug = null
        this.actionId = null
    }

     fun generateRequestId() : String{
        return "t" + (System.currentTimeMillis() / 1000) + "-" + UUID.randomUUID()
    }

    fun setTags(tabSlug: String?, tagSlug: String?) {
        // Each setTags call gets a fresh action id, and reset clears it but leaves requestId. Ids
        // read t<epoch seconds>-<random UUID>, and toParams carries null for unset values.
        this.actionId = generateRequestId()
        this.tabSlug = tabSlug
        this.tagSlug = tagSlug
    }

    fun toParams(): HashMap<String, String?> {
        return hashMapOf(
            "request_id" to this.requestId,
            "action_id" to this.actionId,
            "tab_slug" to this.tabSlug,
            "tag_slug" to this.tagSlug
        )
    }

    override fun toString(): String {
        return "" +
                "\nrequestId: $requestId" +
                "\nactionId: $actionId" +
                "\ntabSlug: $tabSlug" +
                "\ntagSlug: $tagSlug"
    }

    companion object


}
