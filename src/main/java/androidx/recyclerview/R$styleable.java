package androidx.recyclerview;

public final class R$styleable {
  /**
   * Each array lists attribute IDs in a fixed order; values read back are indexed by position in
   * that array, so entries must not be reordered on their own.
   */
  public static int[] ColorStateListItem={16843173,
      16843551,
      16844359,
      2130968642,
      2130969301,
  };

  public static int[] FontFamily={2130969181,
      2130969182,
      2130969183,
      2130969184,
      2130969185,
      2130969186,
      2130969187,
  };

  public static int[] FontFamilyFont={16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969179,
      2130969188,
      2130969189,
      2130969190,
      2130970223,
  };

  public static int[] GradientColor={16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051,
  };

  public static int[] GradientColorItem={16843173,
      16844052,
  };

  /**
   * The RecyclerView_* offsets below index into this array, so the two must change together. For
   * example, RecyclerView_spanCount = 10 selects the eleventh entry, and
   * RecyclerView_layoutManager = 8 selects the ninth. Inserting or reordering an entry without
   * shifting those offsets makes every later lookup read the wrong attribute.
   */
  public static int[] RecyclerView={16842948,
      16842987,
      16842993,
      2130969139,
      2130969140,
      2130969141,
      2130969142,
      2130969143,
      2130969309,
      2130969945,
      2130970016,
      2130970045,
  };

  /**
   * <p>This symbol is the offset where the {@link android.R.attr#orientation}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_android_orientation=0;

  /**
   * <p>This symbol is the offset where the {@link android.R.attr#clipToPadding}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_android_clipToPadding=1;

  /**
   * <p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_android_descendantFocusability=2;

  /**
   * <p>This symbol is the offset where the {@link com.solrolor.R.attr#fastScrollEnabled}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_fastScrollEnabled=3;

  /**
   * <p>This symbol is the offset where the {@link com.solrolor.R.attr#fastScrollHorizontalThumbDrawable}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_fastScrollHorizontalThumbDrawable=4;

  /**
   * <p>This symbol is the offset where the {@link com.solrolor.R.attr#fastScrollHorizontalTrackDrawable}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_fastScrollHorizontalTrackDrawable=5;

  /**
   * <p>This symbol is the offset where the {@link com.solrolor.R.attr#fastScrollVerticalThumbDrawable}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_fastScrollVerticalThumbDrawable=6;

  /**
   * <p>This symbol is the offset where the {@link com.solrolor.R.attr#fastScrollVerticalTrackDrawable}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_fastScrollVerticalTrackDrawable=7;

  /**
   * <p>This symbol is the offset where the {@link com.solrolor.R.attr#layoutManager}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_layoutManager=8;

  /**
   * <p>This symbol is the offset where the {@link com.solrolor.R.attr#reverseLayout}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_reverseLayout=9;

  /**
   * <p>This symbol is the offset where the {@link com.solrolor.R.attr#spanCount}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_spanCount=10;

  /**
   * <p>This symbol is the offset where the {@link com.solrolor.R.attr#stackFromEnd}
   * attribute's value can be found in the {@link #RecyclerView} array.
   *
   */
  public static int RecyclerView_stackFromEnd=11;

  /**
   * The private constructor keeps this a pure constant holder.
   */
  private R$styleable() {}
}
