/*
 * Generates three bitmap fonts from TrueType files, scaled by screen width, and keeps them in
 * static fields that getMenuFont picks by Size. Constructing an instance runs load, which must
 * happen before any menu asks for a font. The colour getters return a new Color on every call, so
 * callers can modify the result.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class FontHandler {
    public static BitmapFont small;
    public static BitmapFont awerage;
    public static BitmapFont big;

    /**
     * Only these glyphs are generated, so these fonts cannot draw characters outside this set.
     */
    public static final String DEFAULT_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890:!";

    public FontHandler() {
        load();
    }

    public void load() {
        FreeTypeFontGenerator generator;
        FreeTypeFontGenerator.FreeTypeFontParameter parameter;
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.characters = DEFAULT_CHARS;

        //Menu fonts

        generator = new FreeTypeFontGenerator(
                Gdx.files.internal("fonts/Ubuntu-L.ttf"));
        // Sizes 30, 60 and 150 are scaled by screenRatio; a 400-pixel-wide screen gives 15, 30 and
        // 75. The same parameter object is reused with only its size changed.
        parameter.size = (int) (30 * Constants.screenRatio);

        small = generator.generateFont(parameter);

        parameter.size = (int) (60 * Constants.screenRatio);

        awerage = generator.generateFont(parameter);

        // Each generator is disposed once its fonts are made, and the generated fonts stay usable.
        generator.dispose();

        generator = new FreeTypeFontGenerator(
                Gdx.files.internal("fonts/Ubuntu-B.ttf"));

        parameter.size = (int) (150 * Constants.screenRatio);

        big = generator.generateFont(parameter);

        generator.dispose();

    }

    public static BitmapFont getMenuFont(Size size) {
        switch (size) {
            case small:
                return small;
            case awerage:
                return awerage;
            case big:
                return big;
        }
        // Java needs a return after an enum switch with no default, even when every constant has a
        // case.
        return small;
    }


    public enum Size {
        small, awerage, big
    }

    public static Color getFontColor() {
        return new Color(230f / 255, 226f / 255, 211f / 255, 1);
    }

    public static Color getDownFontColor() {
        return new Color(73f / 255, 75f / 255, 87f / 255, 1);
    }


    public static Color getTextFontColor() {
        return new Color(230f / 255, 226f / 255, 211f / 255, 1);
    }

    public static void dispose() {
        // Checks only small and relies on load setting all three fonts together.
        if (small != null) {
            small.dispose();
            awerage.dispose();
            big.dispose();
        }
    }

}
