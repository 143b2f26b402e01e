// Stand-in for com.github.PhilJay:MPAndroidChart (Entry): no registry here serves it.
package com.github.mikephil.charting.data;

/** 折线上的一个点。 */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
