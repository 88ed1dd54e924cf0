package com.google.firebase.components;

/**
 * Thrown when dependencies cannot be satisfied: one is missing or they form a cycle.
 */
public class i extends RuntimeException {
  public i(String message) {
    super(message);
  }
}
