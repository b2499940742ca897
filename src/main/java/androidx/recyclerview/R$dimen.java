/*
 * Holds six dimension resource IDs: three for fast scrolling and three for item touch helper
 * dragging and swiping. The private constructor blocks instantiation.
 */
package androidx.recyclerview;

public final class R$dimen {
  public static int fastscroll_default_thickness=2131165457;

  public static int fastscroll_margin=2131165458;

  public static int fastscroll_minimum_range=2131165459;

  public static int item_touch_helper_max_drag_scroll_per_frame=2131165521;

  public static int item_touch_helper_swipe_escape_max_velocity=2131165522;

  public static int item_touch_helper_swipe_escape_velocity=2131165523;

  private R$dimen() {}
}
