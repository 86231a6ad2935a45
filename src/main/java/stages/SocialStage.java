/*
 * Builds a social menu page of five widgets placed around this stage's position: two text buttons
 * that record an unlock on the game object and then open a store page or call the share resolver,
 * a sign-in button and a leaderboard button that both check getSignedInGPGS, and an animated back
 * arrow. Every widget coordinate in iniStage is read from position, so iniPositon must have set it
 * first. Each listener plays a click on touchDown and acts on touchUp. The text buttons also swap
 * their font colour between the two FontHandler colours while pressed.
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

public class SocialStage extends MenuStage {
    private TextButton btn_rate;
    private TextButton btn_share;
    private Button btn_google;
    private Button btn_leaderboard;
    private Image btn_back;

    public SocialStage(VOIDHop game) {
        super(game);
    }

    @Override
    public void iniPositon() {
        // Centre of this page is half a screen width left of x = 0, at mid height; on an 800x480
        // screen that is (-400, 240).
        position.set(-Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() * 0.5f);
    }

    @Override
    public void iniStage() {

        btn_rate = new TextButton("Rate", Assets.getButtonStyle(FontHandler.Size.awerage));
        // getButtonStyle returns a fresh style on each call, so setting fontColor here and in the
        // listeners changes only this button.
        btn_rate.getStyle().fontColor = FontHandler.getFontColor();
        btn_rate.setX(position.x - btn_rate.getWidth() / 2);
        // The bottom edge sits one button height above the centre line, which puts Rate just above
        // Share.
        btn_rate.setY(position.y + btn_rate.getHeight());
        addActor(btn_rate);
        btn_rate.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                btn_rate.getStyle().fontColor = FontHandler.getDownFontColor();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                btn_rate.getStyle().fontColor = FontHandler.getFontColor();
                game.unlockRate();
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.app");
            }
        });

        btn_share = new TextButton("Share", Assets.getButtonStyle(FontHandler.Size.awerage));
        btn_share.getStyle().fontColor = FontHandler.getFontColor();
        btn_share.setX(position.x - btn_share.getWidth() / 2);
        // Share is vertically centred on position.y.
        btn_share.setY(position.y - btn_share.getHeight() / 2);
        addActor(btn_share);
        btn_share.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                btn_share.getStyle().fontColor = FontHandler.getDownFontColor();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                btn_share.getStyle().fontColor = FontHandler.getFontColor();
                game.unlockShare();
                game.actionResolver.share();
            }
        });

        btn_google = new Button(new TextureRegionDrawable(Assets.getTexture("btn_sign_false")));
        // Width is computed first from the region's natural size so the aspect ratio survives; a
        // 200x100 region on a 1000-pixel-high screen becomes 200 high and 400 wide. Setting the
        // height first would make this line read the new height and distort the ratio.
        btn_google.setWidth(Gdx.graphics.getHeight() / 5f * btn_google.getWidth() / btn_google.getHeight());
        btn_google.setHeight(Gdx.graphics.getHeight() / 5f);
        // The left edge is at the page centre and the bottom edge is two button heights below it.
        btn_google.setX(position.x);
        btn_google.setY(position.y - btn_google.getHeight() * 2);
        addActor(btn_google);
        btn_google.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A login starts only when the player is not already signed in; a tap while signed
                // in does nothing.
                if (!game.actionResolver.getSignedInGPGS()) {
                    game.actionResolver.loginGPGS();
                }
            }
        });

        btn_leaderboard = new Button(new TextureRegionDrawable(Assets.getTexture("btn_leaderboard")));
        btn_leaderboard.setWidth((Gdx.graphics.getHeight() / 5f) * btn_leaderboard.getWidth() / btn_leaderboard.getHeight());
        btn_leaderboard.setHeight(Gdx.graphics.getHeight() / 5f);
        // The left edge is one fifth of a screen width in from the page's left edge;
        // Gdx.graphics.getWidth() / 2 is integer division.
        btn_leaderboard.setX(position.x - Gdx.graphics.getWidth() / 2 + Gdx.graphics.getWidth() / 5f);
        // Shares the sign-in button's row.
        btn_leaderboard.setY(btn_google.getY());
        addActor(btn_leaderboard);
        btn_leaderboard.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The leaderboard opens only while signed in.
                if (game.actionResolver.getSignedInGPGS()) {
                    game.actionResolver.getLeaderboardGPGS();
                }
            }
        });

        btn_back = new Image(new TextureRegionDrawable(Assets.getTexture("btn_arrowRight")));
        btn_back.setWidth(Gdx.graphics.getHeight() / 7f * btn_back.getWidth() / btn_back.getHeight());
        btn_back.setHeight(Gdx.graphics.getHeight() / 7f);
        // The right edge is half a button width in from the page's right edge.
        btn_back.setX(position.x + Gdx.graphics.getWidth() / 2 - (btn_back.getWidth() + btn_back.getWidth() / 2));
        btn_back.setY(position.y - btn_back.getHeight() / 2);
        btn_back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Points the main menu stage's currentPosition at the main page's position.
                game.getMainMenuScreen().stage.currentPosition = game.getMainMenuScreen().stage.mainStage.position;
            }
        });
        // Loops forever: the arrow moves left by a sixth of its width in 0.3 s, then back by the
        // same amount with an elastic ease over 0.8 s, so it never drifts.
        btn_back.addAction(Actions.forever(Actions.sequence(Actions.moveBy(-btn_back.getWidth() / 6, 0, 0.3f, Interpolation.sine), Actions.moveBy(btn_back.getWidth() / 6, 0, 0.8f, Interpolation.elasticOut))));
        addActor(btn_back);

    }
}
