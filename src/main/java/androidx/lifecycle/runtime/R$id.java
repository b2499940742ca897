/*
 * Holds one ID resource constant; the private constructor prevents instances.
 */
package androidx.lifecycle.runtime;

public final class R$id {
  public static int view_tree_lifecycle_owner=2131298458;

  private R$id() {}
}
