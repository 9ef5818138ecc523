package com.zenvitec.buzzad.benefit.feed.benefithub

import rg.f_2

// Adapts a Kotlin function to the Rx consumer interface.
internal class FunctionConsumer(private val function: (Any?) -> Unit) : f_2<Any?> {
    /**
     * Any value, null included, is forwarded as it is.
     */
    override fun accept(o: Any?) {
        function.invoke(o)
    }
}
