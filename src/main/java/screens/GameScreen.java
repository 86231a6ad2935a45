package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.priravel.voidhop.VOIDHop;

import utils.Constants;
import utils.SetScreenHandler;

import world.World;

/**
 * One run: the world scrolls under the player until it lands on a cell of another type, then the
 * screen fades to the menu's result page.
 */
public class GameScreen implements Screen {
	private VOIDHop				game;
	public World				world;
	private SetScreenHandler	setScreenHandler;

	public GameScreen(VOIDHop game) {
		this.game = game;

		world = new World(game);
		setScreenHandler = new SetScreenHandler(game);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// Touches arrive y-down; the pause button and the world are y-up.
				if (world.pauseButton.checkHit(screenX, Gdx.graphics.getHeight() - screenY)) {
					world.isPause = !world.isPause;
				} else if (screenX < Gdx.graphics.getWidth() / 2) {
					world.player.doubleJump();
				} else {
					world.gravity = Constants.HIGH_GRAVITY;
				}
				return true;
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				if (screenX >= Gdx.graphics.getWidth() / 2) world.gravity = Constants.NORMAL_GRAVITY;
				return true;
			}
		});
	}

	@Override
	public void render(float delta) {
		// The world stops once the run is over, so the score stays as it ended.
		if (!world.player.gameOver) {
			world.update(delta);
			if (world.player.gameOver) endRun();
		}

		// The game batch is already begun by VOIDHop.render. Stages leave their last actor's colour
		// on it, such as the fade image's zero alpha.
		game.batch.setColor(Color.WHITE);
		world.draw(game.batch);
		setScreenHandler.draw();
	}

	private void endRun() {
		game.setHighScore(world.score);
		if (world.score >= 100) game.unlock100();
		game.showAd();

		// The menu's show() fills the result page from this screen's score.
		game.getMainMenuScreen().stage.currentPosition = game.getMainMenuScreen().stage.resultStage.position;
		setScreenHandler.setScreen(game.getMainMenuScreen());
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
		world.dispose();
	}
}
