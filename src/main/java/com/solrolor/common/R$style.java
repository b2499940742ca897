/*
 * Holds static int identifiers for style resources: four BlurDialogTheme variants and a
 * full-screen dialog style. The private constructor prevents instantiation, and the fields are not
 * final.
 */
package com.solrolor.common;

public final class R$style {
    public static int BlurDialogTheme = 2131886316;
    public static int BlurDialogTheme_Animation = 2131886317;
    public static int BlurDialogTheme_AnimationEnterExit = 2131886318;
    public static int BlurDialogTheme_DarkBg = 2131886319;
    public static int Dialog_Fullscreen = 2131886336;

    private R$style() {
    }
}
