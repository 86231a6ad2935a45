/*
 * Builds the result panel of the menu: score and high-score labels, an "Again" button that opens
 * the game screen, an animated back arrow, and a remove-ad button that is shown only while ads are
 * on. The panel is laid out around its own position, one and a half screen widths to the right, so
 * the menu must move its currentPosition here to bring the panel into view. The back arrow moves
 * that position back to the main stage. Position has to be set before iniStage, because every
 * widget is placed relative to it. update refreshes the label text and drops the ad button once
 * ads are off.
 */
package stages;

import com.badlogic.gdx.Gdx;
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

public class ResultStage extends MenuStage {
    TextButton btn_score, btn_highScore, btn_again;
    public Image btn_back;

    public Button btn_removeAd;

    public ResultStage(VOIDHop game) {
        super(game);
    }

    @Override
    public void iniPositon() {
        // On an 800-wide, 480-high screen this gives (1200, 240), the centre of the screen-width
        // just right of the origin.
        position.set(Gdx.graphics.getWidth() * 1.5f, Gdx.graphics.getHeight() * .5f);
    }

    @Override
    public void iniStage() {
        btn_score = new TextButton("score : 0", Assets.getButtonStyle(FontHandler.Size.small));
        btn_score.getStyle().fontColor = FontHandler.getTextFontColor();
        btn_score.setX(position.x - btn_score.getWidth() / 2);
        // The score label sits four of its heights below centre, high score stacks directly on it,
        // and Again stacks on that, forming one rising column.
        btn_score.setY(position.y - btn_score.getHeight() * 4);
        addActor(btn_score);

        btn_highScore = new TextButton("high score : " + game.highScore, Assets.getButtonStyle(FontHandler.Size.small));
        btn_highScore.getStyle().fontColor = FontHandler.getTextFontColor();
        btn_highScore.setX(position.x - btn_highScore.getWidth() / 2);
        btn_highScore.setY(btn_score.getY() + btn_score.getHeight());
        addActor(btn_highScore);

        btn_again = new TextButton("Again", Assets.getButtonStyle(FontHandler.Size.big));
        btn_again.getStyle().fontColor = FontHandler.getFontColor();
        btn_again.setX(position.x - btn_again.getWidth() / 2);
        btn_again.setY(btn_highScore.getY() + btn_highScore.getHeight());
        btn_again.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                btn_again.getStyle().fontColor = FontHandler.getDownFontColor();

                // Returning true is what makes scene2d send the later touchUp to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                btn_again.getStyle().fontColor = FontHandler.getFontColor();
                // touchUp also fires when the release happens outside the button, so any press
                // followed by a release starts the game screen.
                game.setScreen(game.getGameScreen());
            }
        });
        addActor(btn_again);

        btn_back = new Image(new TextureRegionDrawable(Assets.getTexture("btn_arrowLeft")));
        // Width is taken from the texture's own aspect ratio before the height changes. On a
        // 700-high screen the height is 100, so a 64x48 texture gets a width of about 133. Setting
        // the height first would break the ratio.
        btn_back.setWidth((Gdx.graphics.getHeight() * 1 / 7f) * (btn_back.getWidth() / btn_back.getHeight()));
        btn_back.setHeight(Gdx.graphics.getHeight() * 1 / 7f);
        // The arrow's left edge sits half its width in from this panel's left edge, which is
        // position.x minus half the screen width.
        btn_back.setX(position.x - Gdx.graphics.getWidth() / 2 + btn_back.getWidth() / 2);
        btn_back.setY(position.y - btn_back.getHeight() / 2);

        btn_back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // This only points the menu's currentPosition at the main stage's position. No
                // screen change happens here.
                game.getMainMenuScreen().stage.currentPosition = game.getMainMenuScreen().stage.mainStage.position;

            }
        });

        // Each loop nudges the arrow right by a sixth of its width, then springs it back by the
        // same amount, so it never drifts.
        btn_back.addAction(Actions.forever(Actions.sequence(
                Actions.moveBy(btn_back.getWidth() / 6, 0, 0.3f, Interpolation.sine),
                Actions.moveBy(-btn_back.getWidth() / 6, 0, 0.8f, Interpolation.elasticOut))
        ));

        addActor(btn_back);

        btn_removeAd = new Button(
                new TextureRegionDrawable(Assets.getTexture("btn_removeAd")),
                new TextureRegionDrawable(Assets.getTexture("btn_removeAd_down")));

        btn_removeAd.setWidth((Gdx.graphics.getHeight() * 1 / 6f) * (btn_removeAd.getWidth() / btn_removeAd.getHeight()));
        btn_removeAd.setHeight(Gdx.graphics.getHeight() * 1 / 6f);
        btn_removeAd.setX(position.x - btn_removeAd.getWidth() / 2);
        // The button's top edge lines up with the top of the panel's screen area.
        btn_removeAd.setY(position.y + Gdx.graphics.getHeight()/2 - btn_removeAd.getHeight());

        btn_removeAd.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.buyRemoveAd();
            }
        });
        // The button is added only when ads are on at build time. update can later remove it but
        // never adds it back.
        if (game.isShowAd) {
            addActor(btn_removeAd);
        }
    }

    public void update() {
        // Before any game screen exists the score shows 0, so the game screen is never read while
        // it is missing.
        btn_score.setText("score : " + (game.isGameScreenNull() ? 0 : game.getGameScreen().world.score));
        btn_highScore.setText("high score : " + game.highScore);
        if(!game.isShowAd){
            btn_removeAd.remove();
        }
    }
}
