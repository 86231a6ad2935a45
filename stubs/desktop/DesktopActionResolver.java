/*
 * Stand-in for the phone build's platform layer: Google Play Games (sign-in, leaderboard,
 * achievements), in-app billing, ads, Flurry analytics and the share sheet. Nothing here talks to
 * a server; each call is recorded and logged. Billing answers unpaid.
 */
package desktop;

import com.badlogic.gdx.Gdx;
import com.priravel.voidhop.VOIDHop;

import java.util.ArrayList;
import java.util.List;

import actionResolver.ActionResolver;

public class DesktopActionResolver implements ActionResolver {
    private static final String TAG = "Platform";

    public VOIDHop game;
    public boolean signedIn;
    public int bestSubmitted;
    public List<String> achievements = new ArrayList<String>();
    public List<String> events = new ArrayList<String>();
    /** Billing's answer; only code among the tests sets it. */
    boolean paid;

    @Override
    public boolean getSignedInGPGS() {
        return signedIn;
    }

    @Override
    public void loginGPGS() {
        signedIn = true;
        Gdx.app.log(TAG, "Signed in");
    }

    @Override
    public void submitScoreGPGS(int score) {
        bestSubmitted = Math.max(bestSubmitted, score);
        Gdx.app.log(TAG, "Score submitted: " + score);
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        achievements.add(achievementId);
        Gdx.app.log(TAG, "Achievement unlocked: " + achievementId);
    }

    @Override
    public void getLeaderboardGPGS() {
        Gdx.app.log(TAG, "Leaderboard, best score " + bestSubmitted);
    }

    @Override
    public void getAchievementsGPGS() {
        Gdx.app.log(TAG, "Achievements: " + achievements);
    }

    @Override
    public void share() {
        Gdx.app.log(TAG, "Share");
    }

    @Override
    public void buyRemoveAd() {
        if (purchase("remove ad")) {
            Gdx.app.postRunnable(() -> game.removeAd());
        }
    }

    @Override
    public void buyColor(final int number) {
        if (purchase("color set " + number)) {
            Gdx.app.postRunnable(() -> game.unlockColorSet(number));
        }
    }

    private boolean purchase(String item) {
        Gdx.app.log(TAG, paid ? "Purchased " + item : "Billing: " + item + " not paid");
        return paid;
    }

    @Override
    public void showAd() {
        Gdx.app.log(TAG, "Ad shown");
    }

    @Override
    public void flurryEvent(String string) {
        events.add(string);
        Gdx.app.log(TAG, "Event: " + string);
    }
}
