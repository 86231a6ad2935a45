/*
 * A floor tile of random width that scrolls left; World chains cells end to end by placing each
 * new one at the right edge of the last, and reuses them from a pool by calling ini again.
 */
package world;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import utils.Assets;
import utils.Constants;
import utils.TypeGenerator;
import utils.Utils;

public class Cell {

    private World world;
    public TypeGenerator.Type type;

    public Vector2 position;
    public Vector2 size;
    private TextureRegion texture;

    public Cell(World world, boolean isFirst) {
        this.world = world;
        // Width is drawn once, between 0.5 and 1.5 times CELL_WIDTH; a reused cell keeps it, as
        // ini only resets type, texture and position.
        size = new Vector2(Utils.random(Constants.CELL_WIDTH * 0.5f, Constants.CELL_WIDTH * 1.5f), Constants.CELL_HEIGHT);
        ini(isFirst);
    }

    public void ini(boolean isFirst) {
        type = TypeGenerator.generateType(world);
        texture = Assets.getQWE(type);
        position = new Vector2(isFirst ? 0 : world.getLastCell().getRight(), 0);
    }

    public void update(float delta) {
        position.x -= Constants.SPEED * delta;
    }

    public void draw(SpriteBatch batch) {
        batch.draw(texture, position.x, position.y, size.x, size.y);
    }

    public int getRight() {
        return (int) (position.x + size.x);
    }

    public int getTop() {
        return (int) (position.y + size.y);
    }
}
