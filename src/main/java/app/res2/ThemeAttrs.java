package app.res2;

/**
 * Attribute ids read together from a styled attribute set.
 */
public final class ThemeAttrs {
  /**
   * Results are read back by position, so keep this order; the ids ascend.
   */
  public static final int[] ATTRS = new int[]{
      16842948,
      16842964,
      2130903363,
      2130903624,
      2130903996,
      2130904036,
      2130904119,
      2130904143,
      2130904144,
  };
}
