/*
 * Builds a full-screen particle backdrop from an effect file and the game's selected color set,
 * then fits every emitter to the screen; World drives it with update, draw and dispose.
 */
package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.priravel.voidhop.VOIDHop;

import utils.Constants;

public class Background {

    private ParticleEffect effect = new ParticleEffect();

    public Background(VOIDHop game) {
        effect.load(
                Gdx.files.internal("particleEffects/backgroundEffect"),
                Gdx.files.internal("colors" + game.selectedColorSet)
        );
        // Centers the effect, and the spawn areas below are set to 1.2 times the screen, so
        // particles also reach past the edges.
        effect.setPosition(Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() / 2);
        for (int i = 0; i < effect.getEmitters().size; i++) {
            effect.getEmitters().get(i).getSpawnWidth().setHigh(Gdx.graphics.getWidth() * 1.2f);
            effect.getEmitters().get(i).getSpawnHeight().setHigh(Gdx.graphics.getHeight() * 1.2f);
            effect.getEmitters().get(i).getTransparency().setHigh(0.3f);
            effect.getEmitters().get(i).getVelocity().setHigh(10, 100 * Constants.screenRatio);
            // Velocity and x scale are multiplied by Constants.screenRatio; x scale is read back
            // first, so whatever value the file gave is scaled rather than replaced.
            effect.getEmitters().get(i).getXScale().setHighMax(effect.getEmitters().get(i).getXScale().getHighMax()  * Constants.screenRatio);
            effect.getEmitters().get(i).getXScale().setHighMin(effect.getEmitters().get(i).getXScale().getHighMin()  * Constants.screenRatio);
        }
    }

    public void update(float delta) {
        effect.update(delta);
    }

    public void draw(SpriteBatch batch) {
        effect.draw(batch);
    }

    public void dispose() {
        effect.dispose();
    }
}
