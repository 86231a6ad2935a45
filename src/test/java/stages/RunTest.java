package stages;

import static desktop.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import screens.GameScreen;
import world.Cell;
import world.World;

class RunTest {
    @BeforeAll
    static void startGame() {
        start();
    }

    @AfterAll
    static void closeGame() throws Throwable {
        stop();
    }

    @Test
    void aRunEndsOnAWrongLandingAndTheResultPageShowsItsScore() {
        tap(menu().mainStage.btn_play);
        World world = onRender(() -> ((GameScreen) game.getScreen()).world);

        // Until the first point, every cell and the gate take the player's type.
        eachFrame(() -> {
            if (world.score > 0 || world.player.gameOver) return false;
            for (Cell cell : world.cellArray) cell.type = world.player.type;
            world.gate.type = world.player.type;
            return true;
        });
        waitFor(() -> world.player.gameOver, 120000);
        waitFor(() -> game.getScreen() == game.getMainMenuScreen(), 10000);

        int score = world.score;
        assertTrue(score > 0);
        ResultStage result = menu().resultStage;
        assertEquals(result.position, menu().currentPosition);
        assertEquals("score : " + score, result.btn_score.getText().toString());
        assertEquals("high score : " + score, result.btn_highScore.getText().toString());
        assertEquals(score, game.highScore);
        assertEquals(score, readSave().highScore);
        assertTrue(game.isGameScreenNull());
        assertTrue(platform.events.contains("Show ad"));

        waitMenuCamera();
        tap(result.btn_again);
        assertEquals(0, onRender(() -> ((GameScreen) game.getScreen()).world.score));
    }
}
