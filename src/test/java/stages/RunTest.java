/*
 * Starts runs through the menu's PLAY or Again buttons and forces them to end by rewriting cell
 * types each frame. It then checks what the game keeps afterwards: high score, result page, save,
 * ads, textures and unlocks.
 */
package stages;

import static desktop.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

import desktop.GameHarness;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.ExtendWith;

import belveVan.PauseButton;
import screens.GameScreen;
import utils.Constants;
import utils.TypeGenerator;
import world.Cell;
import world.World;

/** Playing and ending runs started from the menu as a player starts them. */
@ExtendWith(GameHarness.class)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RunTest {
    /** PLAY from the main page, or Again from the result page. */
    private static World play() {
        // A run may still be fading back to the menu, so the menu screen and its camera must
        // settle before a button is tapped.
        waitFor(() -> game.getScreen() == game.getMainMenuScreen(), 10000);
        waitMenuCamera();
        ResultStage result = menu().resultStage;
        // After a finished run the menu heads for the result page, whose Again button starts the
        // next run.
        tap(menu().currentPosition == result.position ? result.btn_again : menu().mainStage.btn_play);
        return onRender(() -> ((GameScreen) game.getScreen()).world);
    }

    /** Ends the run at its next landing, with the given score. */
    private static void endRunWithScore(World world, int score) {
        // Until the run ends, every cell takes a type other than the player's while the gate takes
        // the player's own, so the next landing fails and passing the gate changes nothing.
        eachFrame(() -> {
            if (world.player.gameOver) return false;
            world.score = score;
            TypeGenerator.Type other = world.player.type == TypeGenerator.Type.q ? TypeGenerator.Type.w : TypeGenerator.Type.q;
            for (Cell cell : world.cellArray) cell.type = other;
            world.gate.type = world.player.type;
            return true;
        });
        // Returns only once the menu screen is showing again.
        waitFor(() -> game.getScreen() == game.getMainMenuScreen(), 30000);
    }

    @Test
    @Order(1)
    void aRunEndsOnAWrongLandingAndTheResultPageShowsItsScore() {
        World world = play();

        // Until the first point, every cell and the gate take the player's type.
        eachFrame(() -> {
            if (world.score > 0 || world.player.gameOver) return false;
            for (Cell cell : world.cellArray) cell.type = world.player.type;
            world.gate.type = world.player.type;
            return true;
        });
        // After the first point the cells are left alone, and the wait ends when a landing ends
        // the run.
        waitFor(() -> world.player.gameOver, 120000);
        waitFor(() -> game.getScreen() == game.getMainMenuScreen(), 10000);

        int score = world.score;
        assertTrue(score > 0);
        assertEquals(score, game.highScore);
        ResultStage result = menu().resultStage;
        assertEquals(result.position, menu().currentPosition);
        assertEquals("score : " + score, result.btn_score.getText().toString());
        assertEquals("high score : " + score, result.btn_highScore.getText().toString());
        assertEquals(score, readSave().highScore);
        // Ending the run is expected to drop the game screen and to have asked for an ad.
        assertTrue(game.isGameScreenNull());
        assertTrue(platform.events.contains("Show ad"));

        // The next run, started with Again, begins from a fresh world with score 0.
        assertEquals(0, play().score);
    }

    @Test
    void touchesPauseJumpAndFall() {
        World world = play();
        PauseButton pause = world.pauseButton;
        // The pause button's position is y-up, so the touch point flips y into the window's y-down
        // space.
        Vector2 pauseButton = new Vector2(pause.position.x + pause.size.x / 2, Gdx.graphics.getHeight() - pause.position.y - pause.size.y / 2);
        touch(pauseButton);
        float x = onRender(() -> world.cellArray.get(0).position.x);
        // An empty job waits out one more frame, in which a paused world must not move.
        onRender(() -> null);
        assertEquals(x, onRender(() -> world.cellArray.get(0).position.x));
        touch(pauseButton);
        assertFalse(world.isPause);

        onRender(() -> world.player.canDoubleJump = true);
        touch(new Vector2(100, 240));
        assertFalse(world.player.canDoubleJump);

        // Only the touch down is sent, so high gravity can be seen while the right half is held.
        onRender(() -> Gdx.input.getInputProcessor().touchDown(700, 240, 0, 0));
        assertEquals(Constants.HIGH_GRAVITY, world.gravity);
        onRender(() -> Gdx.input.getInputProcessor().touchUp(700, 240, 0, 0));
        assertEquals(Constants.NORMAL_GRAVITY, world.gravity);
        endRunWithScore(world, 0);
    }

    @Test
    void aRunReleasesTheParticleTexturesOfEveryGateItMakes() {
        waitFor(() -> game.getScreen() == game.getMainMenuScreen(), 10000);
        int textures = onRender(Texture::getNumManagedTextures);
        World world = play();
        onRender(() -> {
            for (int i = 0; i < 5; i++) {
                // Five gates are made in turn, each after the current one is moved off the left
                // edge.
                world.gate.position.x = -100;
                world.makeGate();
            }
            return null;
        });
        endRunWithScore(world, 0);
        // Once the run ends, the managed texture count must fall back to what it was before the
        // run.
        assertEquals(textures, (int) onRender(Texture::getNumManagedTextures));
    }

    @Test
    void aScoreOfAHundredUnlocksColorSetFourOnce() {
        for (int run = 0; run < 2; run++) {
            // Two runs each end with score 100, the unlock must hold after both, and its event is
            // expected only once.
            endRunWithScore(play(), 100);
            assertTrue(game.unlockedColorSets[3] && readSave().unlockedColorSets[3]);
            assertEquals("colors4/set.png", picture(menu().shopStage.imageArray[3]));
        }
        assertEquals(1, logged("Platform: Event: Get 100"));
    }
}
