/*
 * A fixed table of ten drawable resource IDs for loading images, kept in the listed order so that
 * a caller can pick one by its index.
 */
package app.resources;

public final class DrawableIds {
  /**
   * Valid indexes run from 0 to 9 in the order shown, and any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] drawableIds = {
        com.renlatia.goldengopseltv.R.drawable.loading_blush,
        com.renlatia.goldengopseltv.R.drawable.loading_cocoa,
        com.renlatia.goldengopseltv.R.drawable.loading_gold,
        com.renlatia.goldengopseltv.R.drawable.loading_latte,
        com.renlatia.goldengopseltv.R.drawable.loading_lavender,
        com.renlatia.goldengopseltv.R.drawable.loading_mint,
        com.renlatia.goldengopseltv.R.drawable.loading_orange,
        com.renlatia.goldengopseltv.R.drawable.loading_pumpkin,
        com.renlatia.goldengopseltv.R.drawable.loading_rose,
        com.renlatia.goldengopseltv.R.drawable.loading_sky
  };
}
