/*
 * Static helpers that each build a Typeface from a font file in the app's assets, using the given
 * context's AssetManager. Each call creates a new Typeface, and callers apply it to their text
 * views.
 */
package com.fensarex.hadeesinurdu.Helper;

import android.content.Context;
import android.graphics.Typeface;

public class FontSetter {
    public static Typeface setFontArabic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "ARABICBOLD.TTF");
    }

    public static Typeface setFontRighteous(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Righteous-Regular.ttf");
    }
    public static Typeface setFontNooriNastaleq(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "ARABICBOLD.TTF");
    }
}
