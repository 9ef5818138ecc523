package com.zenvitec.buzzad.benefit.feed.benefithub

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to the Rx consumer interface.
internal class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Any value, null included, is forwarded as it is.
     */
    override fun accept(o: Any?) {
        function.invoke(o)
    }
}
