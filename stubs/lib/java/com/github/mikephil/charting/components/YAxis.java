/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), which no registry the build
 * reaches serves. The project only names the type, in Widget/MyYValueFormatter; it calls none of
 * its members.
 */
package com.github.mikephil.charting.components;

public class YAxis {
}
