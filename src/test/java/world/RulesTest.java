/*
 * Exercises type generation, landings, double jumps, gates, the cell pool, pausing, high-score
 * submission and ads. Most cases use separate worlds built on the render thread, so the running
 * game's world is left alone, and each case is set up and checked within one render-thread job.
 */
package world;

import static desktop.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;

import desktop.GameHarness;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import utils.Constants;
import utils.TypeGenerator;
import utils.TypeGenerator.Type;

/** The rules the runs rest on, on worlds made beside the running game, and the game's own. */
@ExtendWith(GameHarness.class)
class RulesTest {
    /**
     * The world takes the game but is never shown as a screen.
     */
    private static World newWorld() {
        return onRender(() -> new World(game));
    }

    /**
     * Pads the world to at least four cells, then writes the types into its last cells in order,
     * so the generator sees exactly these as the most recent types.
     */
    private static void setLastTypes(World world, Type... types) {
        onRender(() -> {
            while (world.cellArray.size() < 4) world.cellArray.add(new Cell(world, false));
            for (int i = 0; i < types.length; i++) world.cellArray.get(world.cellArray.size() - types.length + i).type = types[i];
            return null;
        });
    }

    @Test
    void theTypeGeneratorForcesMissingTypesAndNeverRepeats() {
        World world = newWorld();
        setLastTypes(world, Type.w, Type.e, Type.w);
        // With w, e, w last, q has been missing from the last three and is forced.
        assertEquals(Type.q, TypeGenerator.generateType(world));
        setLastTypes(world, Type.q, Type.e, Type.q);
        assertEquals(Type.w, TypeGenerator.generateType(world));

        setLastTypes(world, Type.q, Type.w, Type.e);
        for (int i = 0; i < 100; i++) {
            // After q, w, e the generator never repeats e, and a random gate never takes the
            // player's type; a hundred draws check both.
            assertNotEquals(Type.e, TypeGenerator.generateType(world));
            assertNotEquals(world.player.type, TypeGenerator.getRandomGateType(world));
        }
    }

    @Test
    void aLandingScoresOnItsOwnTypeAndEndsTheRunOnAnother() {
        World world = newWorld();
        Player player = world.player;
        onRender(() -> {
            world.getCellUnderPlayer().type = player.type;
            player.jump();
            // One landing on the player's own type brings the new world's score to 3 and keeps the
            // run going.
            assertEquals(3, world.score);
            assertFalse(player.gameOver);

            world.getCellUnderPlayer().type = player.type == Type.q ? Type.e : Type.q;
            player.jump();
            // A landing on another type ends the run without adding to the score.
            assertEquals(3, world.score);
            assertTrue(player.gameOver);
            return null;
        });
    }

    @Test
    void theDoubleJumpBoostsOncePerBounce() {
        Player player = newWorld().player;
        onRender(() -> {
            player.velocity = 0;
            // The first double jump sets the boost velocity, a second before any bounce does
            // nothing, and a jump restores the boost.
            player.doubleJump();
            assertEquals(Constants.DOUBLE_JUMP_VELOCITY, player.velocity);
            player.velocity = 0;
            player.doubleJump();
            assertEquals(0, player.velocity);
            player.jump();
            player.velocity = 0;
            player.doubleJump();
            assertEquals(Constants.DOUBLE_JUMP_VELOCITY, player.velocity);
            return null;
        });
    }

    @Test
    void passingAGateTakesItsType() {
        World world = newWorld();
        onRender(() -> {
            world.player.position.y = 200;
            world.gate.type = world.player.type == Type.q ? Type.w : Type.q;
            world.gate.position.x = world.player.position.x + 100;
            // With the gate 100 units ahead, a one-second update leaves the type unchanged; with
            // the gate at the player's x, the player takes the gate's type.
            world.player.update(1);
            assertNotEquals(world.gate.type, world.player.type);
            world.gate.position.x = world.player.position.x;
            world.player.update(1);
            assertEquals(world.gate.type, world.player.type);
            return null;
        });
    }

    @Test
    void cellsLeaveThroughThePoolAndComeBackAfterTheLastOne() {
        World world = newWorld();
        onRender(() -> {
            world.player.position.y = 200;
            Cell first = world.cellArray.get(0);
            // Puts the first cell 100 units past being fully off the left edge, so one update
            // moves it to the pool.
            first.position.x = -first.size.x - 100;
            world.update(1 / 60f);
            assertFalse(world.cellArray.contains(first));
            assertSame(first, world.cellPool.get(0));

            // Shifts every cell left so the last one's right edge meets the window's right edge,
            // where the next update takes the pooled cell back.
            float shift = world.getLastCell().getRight() - Gdx.graphics.getWidth();
            for (Cell cell : world.cellArray) cell.position.x -= shift;
            Cell last = world.getLastCell();
            world.update(1 / 60f);
            assertSame(first, world.getLastCell());
            assertTrue(world.cellPool.isEmpty());
            // The reused cell is placed at the old last cell's right edge, within one unit.
            assertEquals(last.getRight(), first.position.x, 1);
            return null;
        });
    }

    @Test
    void aPausedWorldDoesNotMove() {
        World world = newWorld();
        onRender(() -> {
            // A paused world's update leaves the cells and the player where they were.
            world.isPause = true;
            float x = world.cellArray.get(0).position.x;
            float y = world.player.position.y;
            world.update(1 / 60f);
            assertEquals(x, world.cellArray.get(0).position.x);
            assertEquals(y, world.player.position.y);
            return null;
        });
    }

    @Test
    void onlyAHigherScoreIsKeptAndItIsSubmittedOnlyWhenSignedIn() {
        int best = onRender(() -> {
            int start = game.highScore;
            game.setHighScore(start + 20);
            game.setHighScore(start + 10);
            assertEquals(start + 20, game.highScore);
            // Nothing is submitted before signing in, and the first submission after login is the
            // new best, start plus 30.
            assertEquals(0, platform.bestSubmitted);
            platform.loginGPGS();
            game.setHighScore(start + 30);
            assertEquals(start + 30, platform.bestSubmitted);
            return start + 30;
        });
        // The kept best also reaches the save file.
        assertEquals(best, readSave().highScore);
    }

    @Test
    void noAdShowsOnceAdsAreRemoved() {
        onRender(() -> {
            game.setHighScore(50);
            for (int i = 0; i < 100; i++) game.showAd();
            assertTrue(logged("Platform: Ad shown") > 0);
            // Among a hundred calls at least one ad is logged, and after removeAd another hundred
            // add none.
            game.removeAd();
            long shown = logged("Platform: Ad shown");
            for (int i = 0; i < 100; i++) game.showAd();
            assertEquals(shown, logged("Platform: Ad shown"));
            return null;
        });
    }
}
