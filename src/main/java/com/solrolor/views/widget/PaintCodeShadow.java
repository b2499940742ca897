package com.solrolor.views.widget;

/**
 * A drop shadow: its colour, its offset in x and y, and its blur radius (0 for a sharp shadow).
 */
public class PaintCodeShadow {

    public final int color;
    public final float dx;
    public final float dy;
    public final float radius;

    public PaintCodeShadow(int color, float dx, float dy, float radius) {
        this.color = color;
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }
}
