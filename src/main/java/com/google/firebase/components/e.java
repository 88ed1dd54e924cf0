package com.google.firebase.components;

import java.util.List;

/**
 * Supplies components to the container.
 */
public interface e {
  List<b_2<?>> getComponents();
}
