/*
 * Runs in the shared game and checks each purchase both in the live game and in the save file.
 */
package desktop;

import static desktop.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import stages.ShopStage;

/** Ad removal and colour-set purchases, with billing set to paid by this test alone. */
@ExtendWith(GameHarness.class)
class PurchaseTest {
    @BeforeAll
    static void payAndOpenTheShop() {
        platform.paid = true;
        // Only the target page changes here, and the camera eases there over later frames, hence
        // the wait.
        onRender(() -> menu().currentPosition = menu().shopStage.position);
        waitMenuCamera();
    }

    @Test
    void aPaidAdRemovalTakesBothButtonsAway() {
        ShopStage shop = menu().shopStage;
        scrollShopTo(shop.btn_removeAd);
        tap(shop.btn_removeAd);
        // Polls on the render thread for up to five seconds until the purchase has cleared the ad
        // flag.
        waitFor(() -> !game.isShowAd, 5000);

        assertFalse(readSave().isShowAd);
        assertFalse(menu().getActors().contains(shop.btn_removeAd, true));
        assertFalse(menu().getActors().contains(menu().resultStage.btn_removeAd, true));
        // With the remove-ad button gone, the two back buttons are expected to share one x
        // position.
        assertEquals(shop.btn_back.getX(), shop.btn_back2.getX());
    }

    @Test
    void aPaidColorSetUnlocksItsRow() {
        ShopStage shop = menu().shopStage;
        // Index 6 is the seventh row, so its unlocked picture comes from the colors7 folder.
        scrollShopTo(shop.imageArray[6]);
        tap(shop.imageArray[6]);
        waitFor(() -> game.unlockedColorSets[6], 5000);

        assertTrue(readSave().unlockedColorSets[6]);
        assertEquals("colors7/set.png", picture(shop.imageArray[6]));
    }
}
