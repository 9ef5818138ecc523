/*
 * Parses a DSN into a SentryConfig using java.net.URI. It throws IllegalArgumentException when the
 * host, key or project id is missing; a malformed string fails earlier in the URI constructor.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto.mapper

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig
import java.net.URI

/**
 * Reads a DSN of the form scheme://key@host[:port]/projectId.
 */
internal class SentryConfigMapper {
    fun of(dsn: String): SentryConfig {
        val uri = URI(dsn)
        val host = uri.host ?: throw IllegalArgumentException("DSN has no host: $dsn")
        // For user info of "k:s", only "k" is kept.
        val key = uri.userInfo?.substringBefore(':')?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("DSN has no public key: $dsn")
        // Takes the last path segment after trimming slashes; for example, "/a/7/" gives "7".
        val projectId = uri.path.orEmpty().trim('/').substringAfterLast('/')
        if (projectId.isEmpty()) {
            throw IllegalArgumentException("DSN has no project id: $dsn")
        }
        // A port of -1 means none was given; otherwise host "h" and port 9000 become "h:9000".
        return SentryConfig(
            host = if (uri.port != -1) "$host:${uri.port}" else host,
            projectId = projectId,
            sentryKey = key,
        )
    }
}
