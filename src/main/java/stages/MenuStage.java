/*
 * Base for each menu page: a stage sharing the game's batch, with a position marking the page
 * centre.
 */
package stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.priravel.voidhop.VOIDHop;

public abstract class MenuStage extends Stage {
	public Vector2 position = new Vector2();
	public VOIDHop game;

	public MenuStage(VOIDHop game) {
		super(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), game.batch);

		this.game = game;

		// Position is set first because iniStage lays actors out around it.
		iniPositon();
		iniStage();
	}

	public abstract void iniPositon();

	public abstract void iniStage();
}
