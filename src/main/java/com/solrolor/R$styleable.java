/*
 * Holds static int index constants and int arrays grouped by name prefix, where each index
 * constant gives a position in the array with the same prefix. For example,
 * DiamondProductOption_isSelected = 2 selects the third of DiamondProductOption's three entries,
 * and NumberPicker's twenty index constants, 0 through 19, cover its twenty-entry array in order.
 * Several arrays, such as CompoundButton, Gallery1 and FbLikesGridView, have no index constant in
 * this class. None of the fields is final, so any code can reassign them, and the private
 * constructor only blocks instances.
 */
package com.solrolor;

public final class R$styleable {
  public static int BoostSummaryResultLayout_header = 0;

  public static int ConnectAvatarView_online_status_image = 0;

  public static int DiamondProductOption_diamondCount = 0;

  public static int DiamondProductOption_isBestDeal = 1;

  public static int DiamondProductOption_isSelected = 2;

  public static int GuessTutorialView_mode = 0;

  public static int NumberPicker_np_dividerColor = 0;

  public static int NumberPicker_np_dividerDistance = 1;

  public static int NumberPicker_np_dividerThickness = 2;

  public static int NumberPicker_np_fadingEdgeEnabled = 3;

  public static int NumberPicker_np_formatter = 4;

  public static int NumberPicker_np_height = 5;

  public static int NumberPicker_np_max = 6;

  public static int NumberPicker_np_min = 7;

  public static int NumberPicker_np_order = 8;

  public static int NumberPicker_np_orientation = 9;

  public static int NumberPicker_np_scrollerEnabled = 10;

  public static int NumberPicker_np_selectedTextColor = 11;

  public static int NumberPicker_np_selectedTextSize = 12;

  public static int NumberPicker_np_textColor = 13;

  public static int NumberPicker_np_textSize = 14;

  public static int NumberPicker_np_typeface = 15;

  public static int NumberPicker_np_value = 16;

  public static int NumberPicker_np_wheelItemCount = 17;

  public static int NumberPicker_np_width = 18;

  public static int NumberPicker_np_wrapSelectorWheel = 19;

  /**
   * Index 0 is shared with the other single-entry groups; SubscriptionProductOption's only entry
   * equals DiamondProductOption's entry at index 2.
   */
  public static int SubscriptionProductOption_isSelected = 0;

  public static int[] AnyTextView = new int[] { 2130970225 };

  public static int[] BoostSummaryResultLayout = new int[] { 2130969212 };

  public static int[] CompoundButton = new int[] { 16843015, 2130968741, 2130968748, 2130968749 };

  public static int[] ConnectAvatarView = new int[] { 2130969593 };

  public static int[] DiamondProductOption = new int[] { 2130969044, 2130969268, 2130969271 };

  public static int[] FbLikesGridView = new int[] { 2130969036, 2130970178 };

  public static int[] FbLikesLayout = new int[] { 2130970224 };

  public static int[] Gallery1 = new int[] { 16842828 };

  public static int[] GuessTutorialView = new int[] { 2130969500 };

  /**
   * Entries rise by exactly one from first to last, so NumberPicker_np_value = 16 picks the
   * seventeenth value here.
   */
  public static int[] NumberPicker = new int[] {
      2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570,
      2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578,
      2130969579, 2130969580, 2130969581, 2130969582 };

  public static int[] PointUsageInfo = new int[] { 2130969423 };

  public static int[] SubscriptionProductOption = new int[] { 2130969271 };

  private R$styleable() {}
}
