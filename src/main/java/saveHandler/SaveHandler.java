/*
 * Copies the game's score, colour-set and option fields into a SaveDescriptor and stores it as
 * Base64-encoded JSON in the game's file, and reads it back the same way.
 */
package saveHandler;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.priravel.voidhop.VOIDHop;

public class SaveHandler {
	VOIDHop			game;
	private FileHandle			file;
	private SaveDescriptor		desc;

	public SaveHandler(VOIDHop game) {
		this.game = game;

		file = game.file;
		desc = new SaveDescriptor();
	}

	public void save() {

		desc.highScore = game.highScore;

		desc.unlockedColorSets = game.unlockedColorSets;
		desc.selectedColorSet = game.selectedColorSet;

		desc.isSoundAnabled = game.isSoundAnabled;
		desc.isShowAd = game.isShowAd;

		Json json = new Json();
		json.setOutputType(JsonWriter.OutputType.json);
		// Overwrites the file, since append is false.
		file.writeString(Base64Coder.encodeString(json.toJson(desc)), false);

	}

	public void load() {
		Json json = new Json();

		// With no file yet, defaults apply: score and selected set become 0, both flags false and
		// unlockedColorSets null.
		if (!file.exists())
			desc = new SaveDescriptor();
		else desc = json.fromJson(SaveDescriptor.class, Base64Coder.decodeString(file.readString()));

		game.highScore = desc.highScore;

		game.unlockedColorSets = desc.unlockedColorSets;
		game.selectedColorSet = desc.selectedColorSet;

		game.isSoundAnabled = desc.isSoundAnabled;
		game.isShowAd = desc.isShowAd;
	}

}
