/*
 * Holds one static AssetManager and loads everything the game draws: a texture atlas, three how-to
 * slides, tree and background images, and one colour set of three textures chosen by
 * game.selectedColorSet. load must run before any getter, because each getter reads from the
 * manager. The three colour textures are wrapped in cached TextureRegions that getQWE hands out.
 * loadQWE swaps that set for another at runtime.
 */
package utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.priravel.voidhop.VOIDHop;

public class Assets {

    private static TextureRegion qRegion;
    private static TextureRegion wRegion;
    private static TextureRegion eRegion;
    /**
     * Index of the colour folder whose three textures are currently loaded; loadQWE needs it to
     * unload the old set.
     */
    private static int selectedColor;

    public static AssetManager manager = new AssetManager();

    public static void load(VOIDHop game) {
        selectedColor = game.selectedColorSet;

        // Loading textures of this pack
        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        // Linear filtering with mipmaps applies to every standalone texture queued below; the
        // atlas is loaded with default parameters.
        param.minFilter = Texture.TextureFilter.Linear;
        param.genMipMaps = true;
        param.magFilter = Texture.TextureFilter.Linear;
        Assets.manager.load("images/atlas.atlas", TextureAtlas.class);
        Assets.manager.load("images/howto1.png", Texture.class, param);
        Assets.manager.load("images/howto2.png", Texture.class, param);
        Assets.manager.load("images/howto3.png", Texture.class, param);
        Assets.manager.load("images/tree.png", Texture.class, param);
        Assets.manager.load("images/backgroundColor.png", Texture.class, param);
        // The folder name is built from the index, so an index of 2 gives colors2/q.png.
        Assets.manager.load("colors" + selectedColor + "/q.png", Texture.class, param);
        Assets.manager.load("colors" + selectedColor + "/w.png", Texture.class, param);
        Assets.manager.load("colors" + selectedColor + "/e.png", Texture.class, param);

        Assets.manager.update();
        // Blocks until every queued asset is loaded, so the get calls below find their textures.
        Assets.manager.finishLoading();

        qRegion = new TextureRegion(Assets.manager.get("colors" + selectedColor + "/q.png", Texture.class));
        wRegion = new TextureRegion(Assets.manager.get("colors" + selectedColor + "/w.png", Texture.class));
        eRegion = new TextureRegion(Assets.manager.get("colors" + selectedColor + "/e.png", Texture.class));

    }

    public static void loadQWE(VOIDHop game) {
        // Unloads using the old index before it is overwritten; doing these steps in the other
        // order would unload the new set's paths instead.
        Assets.manager.unload("colors" + selectedColor + "/q.png");
        Assets.manager.unload("colors" + selectedColor + "/w.png");
        Assets.manager.unload("colors" + selectedColor + "/e.png");

        selectedColor = game.selectedColorSet;

        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = Texture.TextureFilter.Linear;
        param.genMipMaps = true;
        param.magFilter = Texture.TextureFilter.Linear;

        Assets.manager.load("colors" + selectedColor + "/q.png", Texture.class, param);
        Assets.manager.load("colors" + selectedColor + "/w.png", Texture.class, param);
        Assets.manager.load("colors" + selectedColor + "/e.png", Texture.class, param);

        Assets.manager.update();
        Assets.manager.finishLoading();

        // The regions are rebuilt because the old ones point at textures that were just unloaded.
        qRegion = new TextureRegion(Assets.manager.get("colors" + selectedColor + "/q.png", Texture.class));
        wRegion = new TextureRegion(Assets.manager.get("colors" + selectedColor + "/w.png", Texture.class));
        eRegion = new TextureRegion(Assets.manager.get("colors" + selectedColor + "/e.png", Texture.class));
    }

    public static TextureRegion getQWE(TypeGenerator.Type type) {
        // Maps q, w and e to their regions; any other value, including null, falls back to
        // qRegion.
        return (type == TypeGenerator.Type.q) ? qRegion : ((type == TypeGenerator.Type.w) ? wRegion : ((type == TypeGenerator.Type.e) ? eRegion : qRegion));
    }

    public static Texture getHowTo(int slide) {
        // Only slides 1 to 3 are loaded; any other number makes AssetManager.get throw.
        return Assets.manager.get("images/howto" + slide + ".png", Texture.class);
    }

    public static TextureRegion getTexture(String key) {
        // findRegion returns null for a name that is not in the atlas.
        return Assets.manager.get("images/atlas.atlas", TextureAtlas.class).findRegion(key);
    }

    public static TextButton.TextButtonStyle getButtonStyle(FontHandler.Size size) {
        // A new style is made on each call and carries only the font, so callers may change its
        // colours freely.
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = FontHandler.getMenuFont(size);
        return textButtonStyle;
    }

    public static void dispose() {
        manager.dispose();
    }
}
