// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData, which is not served
// here. Written from the app's calls only: one data set and the sum of its values.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;
    private float yValueSum;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
        notifyDataChanged();
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public float getYValueSum() {
        return yValueSum;
    }

    /** Recomputes the sum of the slice values after the entries changed. */
    public void notifyDataChanged() {
        float sum = 0f;
        if (dataSet != null && dataSet.getEntries() != null) {
            for (PieEntry entry : dataSet.getEntries()) {
                sum += entry.getValue();
            }
        }
        yValueSum = sum;
    }
}
