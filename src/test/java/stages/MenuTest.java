/*
 * Drives the menu with real taps and drags and checks the page the menu heads for, button labels,
 * log lines and the save file. Order matters: the locked-row test runs before rate and share
 * unlock sets two and three, and each counted log line expects no earlier test to have produced
 * it.
 */
package stages;

import static desktop.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import desktop.GameHarness;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.ExtendWith;

import utils.Assets;

/** The menu pages' buttons and drags, with billing unpaid, each from the main page, in one game. */
@ExtendWith(GameHarness.class)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MenuTest {
    @BeforeEach
    void backToTheMainPage() {
        // Runs before each test, so no test depends on the page where the last one left the menu.
        onRender(() -> menu().currentPosition = menu().mainStage.position);
        waitMenuCamera();
    }

    /**
     * A tap only sets the target page, and waiting for the camera makes the next tap's screen
     * point come from a settled camera.
     */
    private static void open(Actor button) {
        tap(button);
        waitMenuCamera();
    }

    /**
     * Reads a shop row's private label by reflection; rows are numbered from 1, while imageArray
     * is indexed from 0.
     */
    private static TextButton row(int number) {
        return field(menu().shopStage, "colorButton" + number);
    }

    @Test
    @Order(2)
    void theSoundButtonSwitchesSoundAndItsIcon() {
        MainStage main = menu().mainStage;
        tap(main.btn_sound);
        // The first tap turns sound off, and the save and the button's up texture follow at once.
        assertFalse(game.isSoundAnabled);
        assertFalse(readSave().isSoundAnabled);
        assertSame(Assets.getTexture("btn_sound_false"), ((TextureRegionDrawable) main.btn_sound.getStyle().up).getRegion());
        // The second tap turns sound back on, leaving it enabled for later tests.
        tap(main.btn_sound);
        assertTrue(game.isSoundAnabled);
        assertSame(Assets.getTexture("btn_sound_true"), ((TextureRegionDrawable) main.btn_sound.getStyle().up).getRegion());
    }

    @Test
    @Order(3)
    void theMenuButtonsMoveBetweenPages() {
        MainStage main = menu().mainStage;
        open(main.btn_howto);
        assertSame(menu().howtoStage.position, menu().currentPosition);
        open(menu().howtoStage.btn_back);
        assertSame(main.position, menu().currentPosition);
        open(main.btn_shop);
        assertSame(menu().shopStage.position, menu().currentPosition);
        open(menu().shopStage.btn_back);
        assertSame(main.position, menu().currentPosition);
        open(main.btn_leaderboard);
        assertSame(menu().socialStage.position, menu().currentPosition);
        open(field(menu().socialStage, "btn_back"));
        assertSame(main.position, menu().currentPosition);
        // Each click event is expected exactly once, so no earlier test may tap these two buttons.
        assertEquals(1, logged("Platform: Event: Howto click"));
        assertEquals(1, logged("Platform: Event: Shop click"));
    }

    @Test
    @Order(4)
    void aDragScrollsTheHowtoPageSidewaysWithinItsEnds() {
        open(menu().mainStage.btn_howto);
        Vector2 centre = new Vector2(400, 240);
        // A 40-pixel leftward drag moves the camera 120 units right, three units per pixel, from x
        // 400 to 520.
        drag(centre, -40, 0);
        assertEquals(400 + 120, menu().currentPosition.x, 0.01f);
        // A 700-pixel drag would pass the right end, so the camera stops half the 800-pixel view
        // short of the page's right edge.
        drag(centre, -700, 0);
        assertEquals(menu().howtoStage.getRight() - 400, menu().currentPosition.x, 0.01f);
        drag(centre, 700, 0);
        assertEquals(400, menu().currentPosition.x, 0.01f);
    }

    @Test
    @Order(5)
    void aDragScrollsTheShopWithinItsEndsAndCancelsARowPress() {
        open(menu().mainStage.btn_shop);
        Vector2 centre = new Vector2(400, 240);
        // A 300-pixel downward drag leaves the camera at y -240, the upper limit.
        drag(centre, 0, 300);
        assertEquals(-240, menu().currentPosition.y, 0.01f);
        // A 40-pixel upward drag then moves it down 120 units, again three per pixel.
        drag(centre, 0, -40);
        assertEquals(-240 - 120, menu().currentPosition.y, 0.01f);
        drag(centre, 0, -900);
        // The lower limit sits half the 480-pixel view above the shop's bottom.
        assertEquals(menu().shopStage.getBottom() + 240, menu().currentPosition.y, 0.01f);

        scrollShopTo(menu().shopStage.imageArray[0]);
        long selections = logged("Platform: Event: Selected color");
        // A press on a row that turns into a drag must not count as a selection.
        drag(screenPoint(menu().shopStage.imageArray[0]), 0, 30);
        assertEquals(selections, logged("Platform: Event: Selected color"));
    }

    @Test
    @Order(6)
    void aTapOnAnUnlockedRowSelectsItsSet() {
        onRender(() -> {
            // Unlocks set 6 so that its row, imageArray index 5, can be selected in place of set
            // 1.
            game.unlockColorSet(6);
            return null;
        });
        open(menu().mainStage.btn_shop);
        scrollShopTo(menu().shopStage.imageArray[5]);
        tap(menu().shopStage.imageArray[5]);

        assertEquals(6, game.selectedColorSet);
        assertEquals(6, readSave().selectedColorSet);
        assertEquals("Selected", row(6).getText().toString());
        assertEquals("Select", row(1).getText().toString());
        // Selecting a set loads its textures and unloads the previous set's.
        assertTrue(Assets.manager.isLoaded("colors6/q.png") && !Assets.manager.isLoaded("colors1/q.png"));
        assertEquals(1, logged("Platform: Event: Selected color 6"));
    }

    @Test
    @Order(7)
    void aTapOnALockedRowFollowsItsUnlockRoute() {
        open(menu().mainStage.btn_shop);
        // Rows 2 and 3 are still locked here, since rate and share run in a later test, so each
        // tap sends the menu to the social page.
        for (int number = 2; number <= 3; number++) {
            scrollShopTo(menu().shopStage.imageArray[number - 1]);
            tap(menu().shopStage.imageArray[number - 1]);
            assertSame(menu().socialStage.position, menu().currentPosition);
            onRender(() -> menu().currentPosition = menu().shopStage.position);
            waitMenuCamera();
        }
        scrollShopTo(menu().shopStage.imageArray[3]);
        // Row 4, reached by scoring 100, stays on the shop when tapped while locked.
        tap(menu().shopStage.imageArray[3]);
        assertSame(menu().shopStage.position, menu().currentPosition);

        scrollShopTo(menu().shopStage.imageArray[4]);
        // Row 5 is a purchase, and with billing unpaid it stays locked, keeps its Buy label and
        // shows the locked picture from colors0.
        tap(menu().shopStage.imageArray[4]);
        assertEquals(1, logged("Platform: Billing: color set 5 not paid"));
        assertFalse(game.unlockedColorSets[4]);
        assertEquals("Buy", row(5).getText().toString());
        assertEquals("colors0/set.png", picture(menu().shopStage.imageArray[4]));
    }

    @Test
    @Order(8)
    void rateAndShareUnlockTheirSets() {
        open(menu().mainStage.btn_leaderboard);
        tap(field(menu().socialStage, "btn_rate"));
        assertTrue(game.unlockedColorSets[1] && readSave().unlockedColorSets[1]);
        assertEquals("Select", row(2).getText().toString());
        assertEquals("colors2/set.png", picture(menu().shopStage.imageArray[1]));
        assertEquals(1, logged("Platform: Event: Rate"));
        // The harness records the rating link instead of opening a browser, so exactly one link is
        // expected.
        assertEquals(1, openedLinks.size());

        tap(field(menu().socialStage, "btn_share"));
        assertTrue(game.unlockedColorSets[2] && readSave().unlockedColorSets[2]);
        assertEquals("Select", row(3).getText().toString());
        assertEquals("colors3/set.png", picture(menu().shopStage.imageArray[2]));
        assertEquals(1, logged("Platform: Share"));
    }

    @Test
    @Order(9)
    void theLeaderboardOpensOnlyOnceSignedIn() {
        open(menu().mainStage.btn_leaderboard);
        Actor leaderboard = field(menu().socialStage, "btn_leaderboard");
        tap(leaderboard);
        assertEquals(0, logged("Platform: Leaderboard"));
        // The Google button signs in through the desktop platform, after which the same
        // leaderboard tap is logged.
        tap(field(menu().socialStage, "btn_google"));
        assertTrue(platform.getSignedInGPGS());
        tap(leaderboard);
        assertEquals(1, logged("Platform: Leaderboard"));
    }

    @Test
    @Order(12)
    void removingAdsUnpaidChangesNothing() {
        open(menu().mainStage.btn_shop);
        scrollShopTo(menu().shopStage.btn_removeAd);
        tap(menu().shopStage.btn_removeAd);
        assertEquals(1, logged("Platform: Billing: remove ad not paid"));
        assertTrue(game.isShowAd && readSave().isShowAd);
        assertTrue(menu().getActors().contains(menu().shopStage.btn_removeAd, true));
        assertTrue(menu().getActors().contains(menu().resultStage.btn_removeAd, true));
    }
}
