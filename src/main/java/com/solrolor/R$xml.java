/*
 * Holds one mutable static int, remote_config_defaults, in a class that its private constructor
 * keeps from being instantiated.
 */
package com.solrolor;

public final class R$xml {
  public static int remote_config_defaults = 2132017158;

  private R$xml() {}
}
