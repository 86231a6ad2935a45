/*
 * Checks the first save and the main page, each shop row's label, and that saved settings load
 * back into a new, unstarted game instance.
 */
package stages;

import static desktop.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.priravel.voidhop.VOIDHop;

import desktop.GameHarness;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.ExtendWith;

import saveHandler.SaveDescriptor;
import saveHandler.SaveHandler;

@ExtendWith(GameHarness.class)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartTest {
    @Test
    @Order(1)
    void firstStartWritesTheSaveAndShowsTheMainPage() {
        // Expects the defaults: set 1 alone unlocked and selected, sound and ads on, high score 0.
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

    @Test
    @Order(2)
    void eachShopRowNamesItsUnlockRoute() {
        // Rows 2, 3 and 4 name their unlock routes; rows 5 to 9 are purchases.
        String[] expected = {"Selected", "Rate to unlock", "Share to unlock", "Reach 100", "Buy", "Buy", "Buy", "Buy", "Buy"};
        for (int row = 1; row <= 9; row++) {
            TextButton label = field(menu().shopStage, "colorButton" + row);
            assertEquals(expected[row - 1], label.getText().toString());
        }
    }

    @Test
    @Order(3)
    void whatIsSavedComesBackOnTheNextStart() {
        onRender(() -> {
            game.setHighScore(42);
            game.switchSoundAnabling();
            game.unlockColorSet(6);
            game.changeSelectedColorSet(6);
            return null;
        });

        // A second game, never started, reads the same file through SaveHandler instead of the
        // running one.
        VOIDHop next = new VOIDHop(platform);
        next.file = Gdx.files.local("bin/save.json");
        new SaveHandler(next).load();
        assertEquals(42, next.highScore);
        assertFalse(next.isSoundAnabled);
        // Ads were not touched, so they stay on.
        assertTrue(next.isShowAd);
        assertEquals(6, next.selectedColorSet);
        // Index 5 stands for set 6, unlocked alongside set 1.
        assertArrayEquals(new boolean[] {true, false, false, false, false, true, false, false, false}, next.unlockedColorSets);
    }
}
