package stages;

import static desktop.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import saveHandler.SaveDescriptor;

class StartTest {
    @BeforeAll
    static void startGame() {
        start();
    }

    @AfterAll
    static void closeGame() throws Throwable {
        stop();
    }

    @Test
    void firstStartWritesTheSaveAndShowsTheMainPage() {
        SaveDescriptor save = readSave();
        assertEquals(1, save.selectedColorSet);
        assertArrayEquals(new boolean[] {true, false, false, false, false, false, false, false, false}, save.unlockedColorSets);
        assertTrue(save.isSoundAnabled && save.isShowAd);
        assertEquals(0, save.highScore);

        MainStage main = menu().mainStage;
        assertEquals(main.position, menu().currentPosition);
        assertEquals("PLAY", main.btn_play.getText().toString());
        assertEquals("How to play", main.btn_howto.getText().toString());
        assertEquals("Leaderboard", main.btn_leaderboard.getText().toString());
        for (Actor button : new Actor[] {main.btn_play, main.btn_howto, main.btn_leaderboard, main.btn_shop, main.btn_sound}) {
            assertTrue(menu().getActors().contains(button, true));
        }
    }
}
