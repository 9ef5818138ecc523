package lumberjack;

import java.util.UUID;

/** One tracking session: its id and how many events it has counted. */
public class SessionInfo {
    public final String sessionId = UUID.randomUUID().toString();
    public final long startedAt = System.currentTimeMillis();
    public int eventSeq = 0;
}
