/*
 * Lays out the how-to page one screen above the main page: three tutorial images in a row with a
 * caption over each, plus a bouncing back button. getRight gives the page's right limit, which
 * SwipeListener uses to stop sideways scrolling.
 */
package stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.priravel.voidhop.VOIDHop;

import musicHandler.MusicHandler;

import utils.Assets;
import utils.FontHandler;

public class HowtoStage extends MenuStage {
	public Image btn_back;
	private Image firstImage;
	private Image secondImage;
	private Image thirdImage;

	private TextButton firstButton;
	private TextButton secondButton;
	private TextButton thirdButton;

	public HowtoStage(VOIDHop game) {
		super(game);
	}

	@Override
	public void iniPositon() {
		// Half a screen across and one and a half screens up, directly above the main page's
		// centre at half a screen each way.
		position.set(Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() * 1.5f);
	}

	@Override
	public void iniStage() {
		firstImage = new Image(Assets.getHowTo(1));
		// Width is set before height because it reads the texture-sized height; with screen height
		// 480 and a 200x300 texture, height becomes 288 and width 192.
		firstImage.setWidth(Gdx.graphics.getHeight() * 3 / 5 * firstImage.getWidth() / firstImage.getHeight());
		firstImage.setHeight(Gdx.graphics.getHeight() * 3 / 5);
		// Starts a fifth of screen height in from the page's left edge.
		firstImage.setX(position.x - Gdx.graphics.getWidth() / 2 + Gdx.graphics.getHeight() / 5);
		firstImage.setY(position.y - Gdx.graphics.getHeight() / 3.5f);
		addActor(firstImage);
		
		// Asset 3 goes in the middle slot and asset 2 on the right.
		secondImage = new Image(Assets.getHowTo(3));
		secondImage.setWidth(firstImage.getWidth());
		secondImage.setHeight(firstImage.getHeight());
		// Each next image sits one fifth of an image width after the previous one; with width 192
		// the gap is 38.4.
		secondImage.setX(firstImage.getX()+firstImage.getWidth()+firstImage.getWidth()/5f);
		secondImage.setY(firstImage.getY());
		addActor(secondImage);
		
		thirdImage = new Image(Assets.getHowTo(2));
		thirdImage.setWidth(firstImage.getWidth());
		thirdImage.setHeight(firstImage.getHeight());
		thirdImage.setX(secondImage.getX()+secondImage.getWidth()+firstImage.getWidth()/5f);
		thirdImage.setY(firstImage.getY());
		addActor(thirdImage);

		btn_back = new Image(new TextureRegionDrawable(Assets.getTexture("btn_arrowDown")));
		btn_back.setWidth(Gdx.graphics.getHeight() * 1 / 7f * btn_back.getWidth() / btn_back.getHeight());
		btn_back.setHeight(Gdx.graphics.getHeight() * 1 / 7f);
		btn_back.setX(position.x - btn_back.getWidth()/2);
		// Sits near the bottom of the page, raised by its own height divided by 2.5.
		btn_back.setY(position.y - Gdx.graphics.getHeight() / 2 + btn_back.getHeight() / 2.5f);

		btn_back.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MusicHandler.playClick(game);
				// Returning true makes scene2d deliver the matching touchUp.
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Targets the main page; the camera then eases there in GeneralStage.act.
				game.getMainMenuScreen().stage.currentPosition = game.getMainMenuScreen().stage.mainStage.position;
			}
		});
		// Loops forever: rises a sixth of its width over 0.3 s, then drops back with an elastic
		// bounce over 0.8 s.
		btn_back.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, btn_back.getWidth() / 6, 0.3f,Interpolation.sine), Actions.moveBy(0, -btn_back.getWidth() / 6, 0.8f,Interpolation.elasticOut))));
		addActor(btn_back);
		
		firstButton = new TextButton("follow the color",Assets.getButtonStyle(FontHandler.Size.awerage));
		firstButton.getStyle().fontColor = FontHandler.getTextFontColor();
		// Centred over its image, just above the image's top.
		firstButton.setX(firstImage.getX()+firstImage.getWidth()/2-firstButton.getWidth()/2);
		firstButton.setY(firstImage.getY()+firstImage.getHeight()*1.05f);
		addActor(firstButton);
		
		secondButton = new TextButton("tap left to jump",Assets.getButtonStyle(FontHandler.Size.awerage));
		secondButton.getStyle().fontColor = FontHandler.getTextFontColor();
		secondButton.setX(secondImage.getX()+secondImage.getWidth()/2-secondButton.getWidth()/2);
		secondButton.setY(firstButton.getY());
		addActor(secondButton);
		
		thirdButton = new TextButton("hold right to fall",Assets.getButtonStyle(FontHandler.Size.awerage));
		thirdButton.getStyle().fontColor = FontHandler.getTextFontColor();
		thirdButton.setX(thirdImage.getX()+thirdImage.getWidth()/2-thirdButton.getWidth()/2);
		thirdButton.setY(firstButton.getY());
		addActor(thirdButton);
	}
	
	public float getRight(){
		// Adds the same fifth-of-height margin used left of the first image.
		return thirdImage.getRight()+Gdx.graphics.getHeight()/5;
	}
}
