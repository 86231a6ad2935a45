/*
 * Sizes a square pause button from the screen height and anchors it near the top-right corner. It
 * draws the texture that matches the world's pause flag, and reports whether a point lies above
 * and right of its corner.
 */
package belveVan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import utils.Assets;

import world.World;

public class PauseButton {
    public Vector2 size;
    public Vector2 position;
    private World world;

    public PauseButton(World world) {
        this.world = world;

        // Side is one seventh of screen height, so a 700-pixel-tall screen gives 100.
        size = new Vector2(Gdx.graphics.getHeight() / 7f, Gdx.graphics.getHeight() / 7f);
        // Offsets of 1.3 sides from the right and top edges leave a 0.3-side margin.
        position = new Vector2(Gdx.graphics.getWidth() - size.x * 1.3f, Gdx.graphics.getHeight() - size.y * 1.3f);
    }

    public void draw(SpriteBatch batch) {
        // The boolean is appended to the key, giving "btn_pause_true" or "btn_pause_false".
        batch.draw(Assets.getTexture("btn_pause_" + world.isPause), position.x, position.y, size.x, size.y);
    }

    public boolean checkHit(int x, int y) {
        // Compares only against the lower-left corner; there is no right or upper bound.
        return x > position.x && y > position.y;
    }
}
