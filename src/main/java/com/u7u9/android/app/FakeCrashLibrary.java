package com.u7u9.android.app;

/**
 * A fake crash reporting library.
 */
public final class FakeCrashLibrary {

  /**
   * Thrown even when the constructor is reached by reflection, so no instance can ever exist.
   */
  private FakeCrashLibrary() {
    throw new AssertionError("No instances.");
  }

  /** Log a non-fatal exception. */
  public static void logWarning(Throwable warning) {

  }

  /** Log a fatal exception, along with some information about the state of the app. */
  public static void logError(Throwable t) {

  }

  /** Log a normal event. */
  public static void log(int priority, String tag, String logThis) {

  }
}
