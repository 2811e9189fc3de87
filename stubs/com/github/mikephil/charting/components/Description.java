// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, a JitPack library, not served): only the members the app's chart code calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
