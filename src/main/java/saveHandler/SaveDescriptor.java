/*
 * Plain record of the saved settings that SaveHandler writes as JSON and reads back.
 */
package saveHandler;

public class SaveDescriptor {
	public int		highScore;
	public boolean	isSoundAnabled;
	public boolean	isShowAd;

	public boolean	unlockedColorSets[];
	public int		selectedColorSet;

}
