/*
 * Holds one attribute resource constant; the private constructor prevents instances.
 */
package androidx.recyclerview;

public final class R$attr {
  public static int recyclerViewStyle=2130969938;

  private R$attr() {}
}
