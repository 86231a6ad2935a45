/*
 * Runs a fade-through-colour screen change. A full-screen background image on its own Stage fades
 * in over 0.2 s, the game switches to nextScreen, and after 0.1 s the image fades back out.
 * setScreen starts the sequence. draw must be called every frame while the shared batch is begun,
 * because it ends that batch, draws the stage and begins it again. The constructor reads
 * backgroundColor.png, so Assets.load must have run first.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.priravel.voidhop.VOIDHop;

public class SetScreenHandler {

    private Stage stage;
    private SpriteBatch batch;
    private VOIDHop game;

    private Image background;

    private float duration = 0.2f;

    public Screen nextScreen;

    private ParticleEffect effect;

    /**
     * One action instance is reused by every show call; it swaps screens and then queues the
     * fade-out.
     */
    private RunnableAction setScreen = new RunnableAction() {
        @Override
        public void run() {
        	Utils.print(345);
            game.setScreen(nextScreen);
            hide();
        }
    };


    public SetScreenHandler(VOIDHop game) {
        this.game = game;
        this.batch = game.batch;
        stage = new Stage(new ScreenViewport(), batch);

        background = new Image(Assets.manager.get("images/backgroundColor.png", Texture.class));
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        background.setPosition(0, 0);
        // Starts transparent; the alpha is applied on the first act.
        background.addAction(Actions.alpha(0));
        stage.addActor(background);
    }

    public void draw() {
        stage.act(Gdx.graphics.getDeltaTime());
        batch.end();
        stage.draw();
        batch.begin();
    }

    public void show() {
        // Fades in fully, then runs setScreen when the fade ends.
        background.addAction(Actions.sequence(Actions.alpha(1, duration), Actions.delay(0f, setScreen)));
    }

    public void hide() {
        background.addAction(Actions.delay(0.1f, Actions.alpha(0, duration)));
    }

    public void setScreen(Screen nextScreen) {
        this.nextScreen = nextScreen;
        show();
    }
}
