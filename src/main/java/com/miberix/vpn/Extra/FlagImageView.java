/*
 * Fills the view with a colour worked out from the lower-cased country code, so "DE" and "de" look
 * the same.
 */
package com.miberix.vpn.Extra;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Locale;

/**
 * Shows a country's flag. The flag art is not here: each country code gets a solid colour of its
 * own, and the code as its description.
 */
public class FlagImageView extends ImageView {
    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountryCode(String countryCode) {
        String code = countryCode.toLowerCase(Locale.ROOT);
        // The hue is code.hashCode() times 47, reduced modulo 360 with floorMod so that overflowed
        // or negative products still land in 0 to 359. For "de", the hash 3201 gives 150447, which
        // is hue 327.
        setImageDrawable(new ColorDrawable(Color.HSVToColor(new float[]{Math.floorMod(code.hashCode() * 47, 360), 0.7F, 0.85F})));
        setContentDescription(code);
    }
}
