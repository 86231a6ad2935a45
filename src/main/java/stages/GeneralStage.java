/*
 * Builds the five menu pages as separate stages, moves all their actors into this single stage,
 * and shows one page at a time by moving the camera. Buttons and swipes set currentPosition, and
 * act eases the camera toward it every frame.
 */
package stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.priravel.voidhop.VOIDHop;

public class GeneralStage extends Stage {
	public Vector2 currentPosition;

	public MainStage mainStage;
	public ResultStage resultStage;
	public SocialStage socialStage;
	public ShopStage shopStage;
	public HowtoStage howtoStage;

	public GeneralStage(VOIDHop game) {
		super(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), game.batch);

		mainStage = new MainStage(game);
		resultStage = new ResultStage(game);
		socialStage = new SocialStage(game);
		shopStage = new ShopStage(game);
		howtoStage = new HowtoStage(game);

		composeStage();

		setInstantPosition(mainStage.position);
	}

	public void setInstantPosition(Vector2 pos) {
		currentPosition = new Vector2(pos);
		getCamera().position.set(currentPosition, 0);
	}

	public void composeStage() {

		// Adding an actor to this stage detaches it from its old stage, so each list shrinks and
		// index 0 is taken until the list is empty.
		while(mainStage.getActors().size > 0)
			addActor(mainStage.getActors().get(0));

		while(resultStage.getActors().size > 0)
			addActor(resultStage.getActors().get(0));

		while(socialStage.getActors().size > 0)
			addActor(socialStage.getActors().get(0));
		
		while(shopStage.getActors().size > 0)
			addActor(shopStage.getActors().get(0));
		
		while(howtoStage.getActors().size > 0)
			addActor(howtoStage.getActors().get(0));
	}

	public void update() {
		mainStage.update();
		resultStage.update();
	}

	@Override
	public void act(float delta) {
		// Covers a tenth of the remaining gap per frame: a 400 px gap becomes 360, then 324.
		getCamera().position.lerp(new Vector3(new Vector2(currentPosition), 0), 0.1f);

		super.act(delta);
	}

	@Override
	public void dispose() {
		mainStage.dispose();
		resultStage.dispose();
		socialStage.dispose();
		shopStage.dispose();
		howtoStage.dispose();

		super.dispose();
	}
}
