package com.jalmerix.speed.ninja;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
