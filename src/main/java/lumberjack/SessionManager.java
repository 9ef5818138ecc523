package lumberjack;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * The tracking session of the process: it starts with the first tracked event or connected
 * activity and ends when the last connected activity leaves.
 */
public class SessionManager {
    private static SessionManager instance;

    public final Set<Activity> connectedActivities = new HashSet<>();
    public volatile SessionInfo sessionInfo;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public synchronized void startSession() {
        sessionInfo = new SessionInfo();
        LumberjackLog.debug("session start " + sessionInfo.sessionId);
    }

    /** A finishing end also drops the session's counters; otherwise the next event starts a new one too. */
    public synchronized void endSession(boolean finishing) {
        if (sessionInfo != null) {
            LumberjackLog.debug("session end " + sessionInfo.sessionId + " finishing=" + finishing);
        }
        sessionInfo = null;
    }
}
