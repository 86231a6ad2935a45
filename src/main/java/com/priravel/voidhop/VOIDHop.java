/*
 * Root game object that loads saved settings, falls back to defaults when no save file exists,
 * builds the shared batch, camera and main menu, then starts music. Each frame it clears the
 * screen and wraps the active screen's render in one batch begin/end pair. Its public setters for
 * sound, colors, ads and high score change fields and then persist them through SaveHandler. The
 * game screen is built on demand and disposed as soon as it is left.
 */
package com.priravel.voidhop;

import actionResolver.ActionResolver;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import musicHandler.MusicHandler;

import saveHandler.SaveHandler;

import screens.GameScreen;
import screens.MainMenuScreen;

import utils.Assets;
import utils.FontHandler;

public class VOIDHop extends Game {

    private MainMenuScreen mainMenuScreen;
    private GameScreen gameScreen;

    public SpriteBatch batch;
    public ActionResolver actionResolver;
    private SaveHandler saveHandler;

    public FileHandle file;
    public boolean[] unlockedColorSets;
    private OrthographicCamera camera;

    private Texture bakcground;
    private FontHandler fontHandler;
    public int highScore;
    public int selectedColorSet;
    public boolean isSoundAnabled;
    public boolean isShowAd;

    public VOIDHop(ActionResolver actionResolver){
        this.actionResolver = actionResolver;
    }

    @Override
    public void resume() {
        MusicHandler.playMusic(this);
        super.resume();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void create() {

        Gdx.graphics.setVSync(true);

        file = Gdx.files.local("bin/save.json");

        saveHandler = new SaveHandler(this);
        saveHandler.load();

        // Load runs first; when the save file is missing, firstIni overwrites whatever load left
        // in the fields and saves the defaults.
        if (!file.exists()) {
            firstIni();
        }

        fontHandler = new FontHandler();

        Assets.load(this);

        batch = new SpriteBatch();

        // The camera is sized in screen pixels, and setToOrtho with false puts the origin at the
        // bottom left with y pointing up.
        camera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        mainMenuScreen = new MainMenuScreen(this);

        // The overridden setScreen uses batch and camera, so both must be created before this
        // call.
        setScreen(mainMenuScreen);

        MusicHandler.playMusic(this);
    }

    @Override
    public void render() {

        Gdx.gl.glClearColor(0.141176471f, 0.168627451f, 0.192156863f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.enableBlending();
        batch.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        // The batch is already open when the active screen renders, so screens draw into it and
        // must not call begin themselves.
        batch.begin();

        super.render();

        batch.end();

    }

    public void switchSoundAnabling() {
         this.isSoundAnabled = !isSoundAnabled;

        if (!isSoundAnabled) {
            MusicHandler.stopMusic();
        } else {
            MusicHandler.playMusic(this);
        }

        saveHandler.save();
    }

    public void changeSelectedColorSet(int number) {
        selectedColorSet = number;
        // This runs after selectedColorSet is updated, so Assets.loadQWE sees the new number.
        Assets.loadQWE(this);

        saveHandler.save();
        logEvent("Selected color " + number);
    }

    public void unlockColorSet(int number) {
        // Numbers are 1-based, so set 1 is index 0, and only 1 to 9 fit the nine-element array.
        unlockedColorSets[number - 1] = true;
        mainMenuScreen.stage.shopStage.unlockImage(number);
        saveHandler.save();
    }

    public void buyColorSet(int number) {
        actionResolver.buyColor(number);
    }

    public void unlock100() {
        // Index 3 is color set 4, and the offer is shown only while that set is still locked.
        if (!unlockedColorSets[3])  {
            mainMenuScreen.stage.shopStage.unlock100();
            logEvent("Get 100");
        }

    }

    public void unlockRate() {
        mainMenuScreen.stage.shopStage.unlockRate();
        logEvent("Rate");
    }

    public void unlockShare() {
        mainMenuScreen.stage.shopStage.unlockShare();
        logEvent("Share");
    }


    public void logEvent(String eventName) {
        actionResolver.flurryEvent(eventName);
    }

    public void buyRemoveAd() {
        actionResolver.buyRemoveAd();
    }

    public void removeAd() {
        isShowAd = false;
        // Both remove-ad buttons are removed from the stage by identity, and the second back
        // button takes the first one's x position.
        mainMenuScreen.stage.getActors().removeValue(mainMenuScreen.stage.resultStage.btn_removeAd, true);
        mainMenuScreen.stage.getActors().removeValue(mainMenuScreen.stage.shopStage.btn_removeAd, true);
        mainMenuScreen.stage.shopStage.btn_back2.setX(mainMenuScreen.stage.shopStage.btn_back.getX());
        saveHandler.save();
        logEvent("Remove ad");
    }

    public void showAd() {
        if (isShowAd) {
            // An ad shows about one time in five, and only after a high score above 6.
            if (Math.random() > 0.8f && highScore > 6) {
                actionResolver.showAd();
            }
        }
        // The event is logged even when no ad is shown.
        logEvent("Show ad");
    }

    @Override
    public void setScreen(Screen screen) {
        // the game screen is released once it is left
        boolean toDispose =  false;

        // This checks the outgoing screen before super.setScreen replaces it, so disposal happens
        // after the old screen has been hidden.
        if (getScreen() instanceof GameScreen) {
            toDispose =  true;
        }

        super.setScreen(screen);

        if (toDispose && gameScreen != null) {
            gameScreen.dispose();
            gameScreen = null;
        }

        // The projection is reset on every screen switch.
        batch.setProjectionMatrix(camera.combined);
    }

    public GameScreen getGameScreen() {
        // After a disposal sets the field to null, the next call builds a fresh GameScreen.
        if (gameScreen ==  null) {
            gameScreen = new GameScreen(this);
        }

        return gameScreen;
    }

    public boolean isGameScreenNull() {
        return (gameScreen == null);
    }

    public MainMenuScreen getMainMenuScreen() {
        return mainMenuScreen;
    }



    public void setHighScore(int score) {

        // Only a strictly higher score counts; it is stored locally even when it is not submitted
        // because the player is not signed in.
        if (score > highScore) {
            if (actionResolver.getSignedInGPGS()){
                actionResolver.submitScoreGPGS(score);
            }

            highScore = score;
            saveHandler.save();
        }
    }

    public void firstIni() {
        highScore = 0;
        selectedColorSet = 1;

        unlockedColorSets = new boolean[9];
        for (int i = 0; i < unlockedColorSets.length; i++) {
            unlockedColorSets[i] = false;
        }
        // Only the first of the nine color sets starts unlocked.
        unlockedColorSets[0] = true;

        isSoundAnabled = true;
        isShowAd = true;
        saveHandler.save();
    }

    @Override
    public void dispose() {
        FontHandler.dispose();
        MusicHandler.dispose();

        Assets.dispose();

        batch.dispose();
        mainMenuScreen.dispose();

        // The game screen is disposed only if it is still alive.
        if (gameScreen != null) {
            gameScreen.dispose();
        }
        super.dispose();
    }
}
