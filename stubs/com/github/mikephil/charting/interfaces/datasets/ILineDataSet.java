// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): a data set a LineChart can draw.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
