package com.zenvitec.buzzcore.utils.params

import com.zenvitec.buzzcore.utils.params.annotation.Key
import com.zenvitec.buzzcore.utils.params.annotation.Required
import javax.inject.Inject

/**
 * Turns a params object into the request's fields: each field marked with Key is sent under its
 * key as text; null fields are left out, unless marked Required, which fails the build.
 */
class ParamsBuilder @Inject constructor() {
    fun build(params: Any): Map<String, String> {
        val fields = LinkedHashMap<String, String>()
        for (field in params.javaClass.declaredFields) {
            val key = field.getAnnotation(Key::class.java) ?: continue
            field.isAccessible = true
            val value = field.get(params)
            if (value == null) {
                if (field.isAnnotationPresent(Required::class.java)) {
                    throw IllegalArgumentException("${key.value} is required")
                }
                continue
            }
            fields[key.value] = value.toString()
        }
        return fields
    }
}
