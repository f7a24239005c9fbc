// Stand-in for the lucky-wheel library's WheelItem (no registry serves that library): one slice of
// a prize wheel, with only the constructor the app calls.
package com.bluehomestudio.luckywheel;

import android.graphics.Bitmap;

public class WheelItem {
    public final int color;
    public final Bitmap bitmap;
    public final String text;
    public final String text2;

    public WheelItem(int color, Bitmap bitmap, String text, String text2) {
        this.color = color;
        this.bitmap = bitmap;
        this.text = text;
        this.text2 = text2;
    }
}
