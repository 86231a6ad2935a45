/*
 * Fixed RGB colours, given as 0-255 channel values divided by 255, one for each cell type plus a
 * pressed colour; type2Color maps a type to its colour and defaults to color1.
 */
package utils;

import com.badlogic.gdx.graphics.Color;

public class ColorSet {
    public static Color color1 = new Color(175.0f / 255, 197.0f / 255, 99.0f / 255, 1);
    public static Color color2 = new Color(91.0f / 255, 196.0f / 255, 191.0f / 255, 1);
    public static Color color3 = new Color(241.0f / 255, 106.0f / 255, 112.0f / 255, 1);

    public static Color downColor = new Color(0.1f, 0.1f, 40f / 255, 1);

    public static Color type2Color(TypeGenerator.Type type) {
        return (type == TypeGenerator.Type.q) ? color1 : ((type == TypeGenerator.Type.w) ? color2 : ((type == TypeGenerator.Type.e) ? color3 : color1));
    }
}
