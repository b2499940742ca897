/*
 * Holds one ID resource constant; the private constructor prevents instances.
 */
package androidx.recyclerview;

public final class R$id {
  public static int item_touch_helper_previous_elevation=2131297202;

  private R$id() {}
}
