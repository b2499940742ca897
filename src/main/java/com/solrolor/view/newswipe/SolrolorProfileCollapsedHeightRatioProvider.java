/*
 * Supplies a collapsed height ratio from one static flag: 1.2 when the slideshow flag is set and 1
 * otherwise.
 */
package com.solrolor.view.newswipe;

public final class SolrolorProfileCollapsedHeightRatioProvider {

    public static final SolrolorProfileCollapsedHeightRatioProvider INSTANCE = new SolrolorProfileCollapsedHeightRatioProvider();

    /**
     * The flag is static and defaults to false, so collapsedHeightRatio returns 1 until
     * setSlideshowEnabled(true) runs. Every caller shares this flag through INSTANCE or otherwise.
     */
    private static boolean isSlideshowEnabled;

    private SolrolorProfileCollapsedHeightRatioProvider() {}

    public final void setSlideshowEnabled(boolean isSlideshowEnabled) {
        SolrolorProfileCollapsedHeightRatioProvider.isSlideshowEnabled = isSlideshowEnabled;
    }

    public final float collapsedHeightRatio() {
        float shortBasicInfoRatio = 1f;
        float longBasicInfoRatio = 1.2F;

        return isSlideshowEnabled ? longBasicInfoRatio : shortBasicInfoRatio;
    }
}
