/*
 * A vertical particle curtain that scrolls with the cells and carries a type; once the player's x
 * passes its right edge, the player takes that type. World calls ini to respawn it at the end of
 * the last cell after it has left the screen. update moves it with the frame-scaled delta while
 * its particles run on seconds, and draw also lays gradient strips along the floor top and the
 * screen top.
 */
package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import utils.Assets;
import utils.Constants;
import utils.TypeGenerator;

public class Gate {

    public Vector2 position;
    public Vector2 size;

    public TypeGenerator.Type type;

    private World world;
    private ParticleEffect effect;
    private TextureRegion shadowT;

    public Gate(World world) {
        this.world = world;
        size = new Vector2(-30, Gdx.graphics.getHeight());
        effect = new ParticleEffect();
        effect.setPosition(Gdx.graphics.getWidth() * 0.7f, Gdx.graphics.getHeight() / 2);
        ini();
        // Starts off-screen, right edge at -50 + -30 = -80, so the first makeGate call can respawn
        // it.
        position.x = -50;

        shadowT = new TextureRegion(Assets.getTexture("grad"));
        // Flipped vertically so the strip at the top of the screen mirrors the one above the
        // floor.
        shadowT.flip(false, true);
    }

    public void ini() {
        type = TypeGenerator.getRandomGateType(world);
        // The type name is part of the effect file path, so every gate type needs a matching file.
        // The textures of the previous load are released first, as load makes new ones.
        effect.dispose();
        effect.load(
                Gdx.files.internal("particleEffects/gate" + type.toString() + "Effect"),
                Gdx.files.internal("colors" + world.game.selectedColorSet)
        );
        for (int i = 0; i < effect.getEmitters().size; i++) {
            effect.getEmitters().get(i).getSpawnHeight().setHigh(Gdx.graphics.getHeight() / 4);
            effect.getEmitters().get(i).getXScale().setHighMax(effect.getEmitters().get(i).getXScale().getHighMax()  * Constants.screenRatio);
            effect.getEmitters().get(i).getXScale().setHighMin(effect.getEmitters().get(i).getXScale().getHighMin()  * Constants.screenRatio);
            effect.getEmitters().get(i).getVelocity().setHigh(200, 500 * Constants.screenRatio);
        }
        // Placed at the right edge of the last cell, or at 0 when there is none yet.
        position = new Vector2(world.getLastCell() == null ? 0 : world.getLastCell().getRight(), Constants.CELL_HEIGHT);
    }

    /**
     * delta moves the gate in step with the cells, while particleDelta in seconds drives the
     * effect.
     */
    public void update(float delta, float particleDelta) {
        position.x -= Constants.SPEED * delta;
        effect.setPosition(position.x, Gdx.graphics.getHeight() / 2);
        effect.update(particleDelta);
    }

    public void draw(SpriteBatch batch) {
        effect.draw(batch);
        batch.draw(Assets.getTexture("grad"), 0, Constants.CELL_HEIGHT, Gdx.graphics.getWidth(), Constants.CELL_HEIGHT * 0.3f);
        batch.draw(shadowT, 0, Gdx.graphics.getHeight() - (Constants.CELL_HEIGHT * 0.3f), Gdx.graphics.getWidth(), Constants.CELL_HEIGHT * 0.3f);
    }

    public int getRight() {
        return (int) (position.x + size.x);
    }

    public void dispose() {
        effect.dispose();
    }
}
