package com.bribetix.mishi;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
