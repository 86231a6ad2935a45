/*
 * Builds the main menu page at the screen centre: a play button that starts the game screen,
 * buttons that send the camera to the leaderboard, shop and how-to pages, a sound toggle and a
 * high score label. Navigation works by setting the shared GeneralStage's currentPosition to the
 * target page's position; pressed text buttons switch to a down font colour until released.
 */
package stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.priravel.voidhop.VOIDHop;

import musicHandler.MusicHandler;

import utils.Assets;
import utils.FontHandler;
import utils.Utils;

public class MainStage extends MenuStage {
	public TextButton	btn_play;
	public TextButton	btn_highScore;
	public TextButton	btn_leaderboard;
	public Image		btn_shop;
	public TextButton	btn_howto;
	public Button		btn_sound;

	public Image tree;

	public MainStage(VOIDHop game) {
		super(game);
	}

	@Override
	public void iniPositon() {
		// Integer halves of the screen size; this page is the camera's starting point.
		position.set((Gdx.graphics.getWidth()) / 2, (Gdx.graphics.getHeight()) / 2);
	}

	@Override
	public void iniStage() {
		tree = new Image(Assets.manager.get("images/tree.png", Texture.class));
		// Width before height so the aspect ratio uses the texture's own height; the tree ends up
		// H/2.75 tall.
		tree.setWidth(Gdx.graphics.getHeight() * 1 / 2.75f * tree.getWidth() / tree.getHeight());
		tree.setHeight(Gdx.graphics.getHeight() * 1 / 2.75f);
		// Right edge flush with the page's right edge, raised H/6.3 from the bottom.
		tree.setX(position.x + Gdx.graphics.getWidth() / 2 - tree.getWidth() * 1.0f);
		tree.setY(Gdx.graphics.getHeight() * 1 / 6.3f);
		addActor(tree);

		btn_play = new TextButton("PLAY", Assets.getButtonStyle(FontHandler.Size.big));
		btn_play.getStyle().fontColor = FontHandler.getFontColor();
		btn_play.setX(position.x - btn_play.getWidth() / 2);
		// Centred across, slightly below the page centre.
		btn_play.setY(position.y - btn_play.getHeight() / 3);

		btn_play.addListener(new InputListener() {
			// touchDown returns true so touchUp fires; touchUp runs on release wherever the finger
			// is, restoring the colour and switching screens.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MusicHandler.playClick(game);
				btn_play.getStyle().fontColor = FontHandler.getDownFontColor();
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				btn_play.getStyle().fontColor = FontHandler.getFontColor();
				game.setScreen(game.getGameScreen());
			}
		});
		addActor(btn_play);

		btn_highScore = new TextButton("High score : " + game.highScore, Assets.getButtonStyle(FontHandler.Size.small));
		btn_highScore.getStyle().fontColor = FontHandler.getTextFontColor();
		btn_highScore.setX(position.x - btn_highScore.getWidth() / 2);
		btn_highScore.setY(position.y - btn_highScore.getHeight() * 1.7f);
		// No label while no score exists; update fills it in once highScore is positive.
		if (game.highScore == 0) btn_highScore.setText("");
		addActor(btn_highScore);

		btn_leaderboard = new TextButton("Leaderboard", Assets.getButtonStyle(FontHandler.Size.awerage));
		btn_leaderboard.getStyle().fontColor = FontHandler.getFontColor();
		// Bottom-left corner, inset by half its own height.
		btn_leaderboard.setX(position.x - Gdx.graphics.getWidth() / 2 + btn_leaderboard.getHeight() / 2);
		btn_leaderboard.setY(position.y - Gdx.graphics.getHeight() / 2 + btn_leaderboard.getHeight() / 10);
		btn_leaderboard.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MusicHandler.playClick(game);
				btn_leaderboard.getStyle().fontColor = FontHandler.getDownFontColor();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				btn_leaderboard.getStyle().fontColor = FontHandler.getFontColor();
				// Sends the camera to the social page.
				game.getMainMenuScreen().stage.currentPosition = game.getMainMenuScreen().stage.socialStage.position;
			}
		});
		addActor(btn_leaderboard);

		btn_shop = new Image(Assets.getTexture("btn_shop"));
		// A sixth of screen height tall, keeping the texture's aspect, and placed in the
		// bottom-right corner.
		btn_shop.setWidth(Gdx.graphics.getHeight() * 1 / 6f * btn_shop.getWidth() / btn_shop.getHeight());
		btn_shop.setHeight(Gdx.graphics.getHeight() * 1 / 6f);
		btn_shop.setX(position.x + Gdx.graphics.getWidth() / 2 - btn_shop.getWidth());
		btn_shop.setY(0);
		btn_shop.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MusicHandler.playClick(game);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.logEvent("Shop click");
				game.getMainMenuScreen().stage.currentPosition = game.getMainMenuScreen().stage.shopStage.position;
			}
		});
		// Scaling pivots on the bottom-right corner, so the pulse grows up and left and the button
		// stays inside the screen.
		btn_shop.setOrigin(btn_shop.getWidth(), 0);
		btn_shop.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.3f, Interpolation.sine), Actions.scaleTo(1f, 1f, 0.8f, Interpolation.elasticOut))));
		addActor(btn_shop);

		btn_howto = new TextButton("How to play", Assets.getButtonStyle(FontHandler.Size.awerage));
		btn_howto.getStyle().fontColor = FontHandler.getFontColor();
		btn_howto.setX(position.x - btn_howto.getWidth() / 2);
		// Top edge flush with the top of the page, since height * 2 / 2 is one height.
		btn_howto.setY(position.y + Gdx.graphics.getHeight() / 2 - btn_howto.getHeight() * 2 / 2);
		btn_howto.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MusicHandler.playClick(game);
				btn_howto.getStyle().fontColor = FontHandler.getDownFontColor();
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				btn_howto.getStyle().fontColor = FontHandler.getFontColor();
				game.logEvent("Howto click");
				game.getMainMenuScreen().stage.currentPosition = game.getMainMenuScreen().stage.howtoStage.position;
			}
		});
		addActor(btn_howto);

		// The texture name includes the flag as text, giving btn_sound_true or btn_sound_false.
		btn_sound = new Button(new TextureRegionDrawable(Assets.getTexture("btn_sound_" + game.isSoundAnabled)));
		btn_sound.setWidth(Gdx.graphics.getHeight() * 1 / 7f * btn_sound.getWidth() / btn_sound.getHeight());
		btn_sound.setHeight(Gdx.graphics.getHeight() * 1 / 7f);
		btn_sound.setX(position.x - Gdx.graphics.getWidth() / 2);
		btn_sound.setY(position.y + Gdx.graphics.getHeight() / 2 - btn_sound.getHeight());
		btn_sound.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The flag is read after switchSoundAnabling runs, so the icon and the click both
				// follow the new value; the click is heard only when sound is now on.
				game.switchSoundAnabling();
				btn_sound.getStyle().up = new TextureRegionDrawable(Assets.getTexture("btn_sound_" + game.isSoundAnabled));
				MusicHandler.playClick(game);
				return true;
			}

			// Everything happens on press, so release does nothing.
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
		addActor(btn_sound);

	}

	@Override
	public void act(float delta) {
		Utils.print(2345);
		super.act(delta);
	}

	public void update() {
		// Only a positive score replaces the text, so a blank label stays blank at 0.
		if (game.highScore > 0) btn_highScore.setText("high score : " + game.highScore);
	}
}
