/*
 * Menu screen that wraps one GeneralStage and routes touches both to swipe gestures and to the
 * stage's buttons.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import com.priravel.voidhop.VOIDHop;

import input.SwipeListener;

import stages.GeneralStage;

public class MainMenuScreen implements Screen {
	private VOIDHop					game;
	public GeneralStage				stage;
	private SwipeListener			swipeListener;

	public MainMenuScreen(VOIDHop game) {
		this.game = game;

		stage = new GeneralStage(game);
		swipeListener = new SwipeListener(stage);
	}

	@Override
	public void show() {
		// The gesture detector comes first; because the swipe listener returns false, touches
		// still reach the stage.
		Gdx.input.setInputProcessor(new InputMultiplexer(new GestureDetector(swipeListener), stage));
		
		stage.update();
	}

	@Override
	public void render(float delta) {
		stage.act(delta);

		// The stage draws with the game's batch, so the open batch is ended first and begun again
		// afterwards.
		game.batch.end();
		stage.draw();
		game.batch.begin();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
