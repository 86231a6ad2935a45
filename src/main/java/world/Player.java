/*
 * The hopping square, moved by gravity: each frame it integrates velocity and height, bounces off
 * the floor by calling jump, and reverses velocity at the top of the screen. Every landing
 * compares the cell under it with its own type, either ending the game or adding score, and
 * passing the gate switches its type. World supplies gravity, the gate, the cell lookup and the
 * score.
 */
package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import musicHandler.MusicHandler;

import utils.Assets;
import utils.Constants;
import utils.TypeGenerator;
import utils.Utils;

public class Player {

    private World world;

    public boolean gameOver = false;

    public float velocity = Constants.JUMP_VELOCITY * 2f / 3f;
    public boolean canDoubleJump = true;
    public boolean scoreMultiplier = true;

    public Vector2 size;
    public TypeGenerator.Type type;
    private TextureRegion texture;
    public Vector2 position;
    public float rotation;

    public Player(World world) {
        this.world = world;
        size = new Vector2(Constants.CELL_HEIGHT, Constants.CELL_HEIGHT);
        type = TypeGenerator.Type.q;
        texture = Assets.getQWE(type);
        position = new Vector2(150, 200);
        rotation = 0;
    }

    public void changeType(TypeGenerator.Type type) {
        if (this.type != type) {
            this.type = type;
            texture = Assets.getQWE(type);
            MusicHandler.playGate(world.game);
        }
    }

    public void update(float delta) {
        // The gate's type is applied on every frame while the player is past it; changeType
        // ignores repeats, so the gate sound plays once per change.
        if (position.x > world.gate.getRight()) {
            changeType(world.gate.type);
        }
        velocity += world.gravity * delta;
        position.y += velocity * delta;
        // jump snaps height back to CELL_HEIGHT, so the player never stays below the floor.
        if (position.y <= Constants.CELL_HEIGHT) {
            jump();
        }
        if (position.y + size.y >= Gdx.graphics.getHeight()) {
            velocity *= -1;
        }
        if (moveUp()) {
            rotation = Utils.lerp(rotation, -90, 0.1f * delta);
        } else {
            rotation = 0;
        }
    }

    public void draw(SpriteBatch batch) {
        batch.draw(texture,
                position.x, position.y,
                size.x / 2, size.y / 2,
                size.x, size.y,
                1, 1,
                rotation
        );
    }

    public void jump() {
        position.y = Constants.CELL_HEIGHT;
        velocity = Constants.JUMP_VELOCITY;
        world.gravity = Constants.NORMAL_GRAVITY;
        canDoubleJump = true;

        // The cell is found at the player's center, so a landing straddling two cells is judged by
        // the one under the middle.
        if (world.getCellUnderPlayer().type != type) {
            gameOver = true;
            MusicHandler.playDeath(world.game);
        } else {
            // Adds 3 points while scoreMultiplier is set and 1 otherwise, then sets the flag
            // again.
            world.score += scoreMultiplier ? 3 : 1;
            scoreMultiplier = true;
            MusicHandler.playJump(world.game);
        }
    }

    public void doubleJump() {
        if (canDoubleJump) {
            velocity = Constants.DOUBLE_JUMP_VELOCITY;
        }
        canDoubleJump = false;
        MusicHandler.playDoubleJump(world.game);
    }

    public boolean moveUp() {
        return velocity > 0;
    }
}
