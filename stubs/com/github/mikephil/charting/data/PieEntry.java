// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry, which is not served
// here. Written from the app's calls only: one slice value.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
