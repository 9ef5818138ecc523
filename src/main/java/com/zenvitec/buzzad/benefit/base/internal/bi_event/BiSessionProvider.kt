package com.zenvitec.buzzad.benefit.base.internal.bi_event

/** Holds a screen's BI session: the events of one visit share it until it times out. */
interface BiSessionProvider {
    /**
     * True when the session ran out since the last event; reading it starts a new session, so the
     * caller can reload what the user sees once.
     */
    val isSessionExpired: Boolean
}
