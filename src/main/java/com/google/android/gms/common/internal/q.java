package com.google.android.gms.common.internal;

/**
 * Null checks.
 */
public final class q {

  /** Returns the reference, or throws NullPointerException when it is null. */
  public static <T> T a(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /** Returns the reference, or throws NullPointerException with the message when it is null. */
  public static <T> T a(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }
}
