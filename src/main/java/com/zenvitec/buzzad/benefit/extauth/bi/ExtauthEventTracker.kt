package com.zenvitec.buzzad.benefit.extauth.bi

/** Tracks the external-auth (point account link) events of the benefit SDK. */
class ExtauthEventTracker
