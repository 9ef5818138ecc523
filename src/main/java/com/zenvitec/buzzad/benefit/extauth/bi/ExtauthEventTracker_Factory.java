/*
 * Creates ExtauthEventTracker objects, which need no dependencies, through one shared factory
 * instance returned by create().
 */
package com.zenvitec.buzzad.benefit.extauth.bi;

import dagger.internal.Factory;

public final class ExtauthEventTracker_Factory implements Factory<ExtauthEventTracker> {
  @Override
  public ExtauthEventTracker get() {
    return newInstance();
  }

  public static ExtauthEventTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new tracker on every call; get() does not reuse one.
   */
  public static ExtauthEventTracker newInstance() {
    return new ExtauthEventTracker();
  }

  private static final class InstanceHolder {
    private static final ExtauthEventTracker_Factory INSTANCE = new ExtauthEventTracker_Factory();
  }
}
