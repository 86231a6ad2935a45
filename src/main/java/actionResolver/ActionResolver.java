/*
 * Declares the platform callbacks the game core calls for sign-in, scores, achievements,
 * leaderboards, purchases, sharing, ads and named event logging.
 */
package actionResolver;

public interface ActionResolver {
    public boolean getSignedInGPGS();
    public void loginGPGS();
    public void submitScoreGPGS(int score);
    public void unlockAchievementGPGS(String achievementId);
    public void getLeaderboardGPGS();
    public void getAchievementsGPGS();
    public void share();
	public void buyRemoveAd();
	public void buyColor(int number);
	public void showAd();
	void flurryEvent(String string);
}
