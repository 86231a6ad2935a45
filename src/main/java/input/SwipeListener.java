/*
 * Turns drag gestures on the main menu into camera moves: each pan shifts the target point shared
 * with GeneralStage, and that stage then eases its camera toward it. Which axis moves depends on
 * where the target currently sits, and every other gesture is ignored by returning false.
 */
package input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

import stages.GeneralStage;

public class SwipeListener implements GestureDetector.GestureListener{
	private GeneralStage stage;

	public SwipeListener(GeneralStage stage) {
		this.stage = stage;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Any drag cancels a pending shop click; returning false below lets the stage, next in the
		// input multiplexer, still receive the touch.
		stage.shopStage.calcelClick();
		
		// A target above screen height scrolls sideways, bounded by the how-to page; a target
		// below zero scrolls vertically, bounded by the shop's bottom.
		if(stage.currentPosition.y>Gdx.graphics.getHeight())
			horizontalSwipe(deltaX, deltaY);
		if(stage.currentPosition.y<0)
			verticalSwipe(deltaX, deltaY);
		
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1,
			Vector2 pointer2) {
		return false;
	}

	@Override public void pinchStop() {}
	
	private void horizontalSwipe(float deltaX, float deltaY) {
		// Moves the view opposite to the finger at triple speed, then clamps it so the view's left
		// edge stays at 0 and its right edge at howtoStage.getRight(); with width 800, x = 350
		// becomes 400.
		stage.currentPosition.x -= 3 * deltaX;
		
		if(stage.currentPosition.x-Gdx.graphics.getWidth()/2<0)
			stage.currentPosition.x = 0+Gdx.graphics.getWidth()/2;
		if(stage.currentPosition.x+Gdx.graphics.getWidth()/2>stage.howtoStage.getRight())
			stage.currentPosition.x=stage.howtoStage.getRight()-Gdx.graphics.getWidth()/2;
	}
	
	private void verticalSwipe(float deltaX, float deltaY) {
		// Clamped so the view's top never passes 0 and its bottom stays above
		// shopStage.getBottom(); with height 480, y = -200 becomes -240.
		stage.currentPosition.y += 3 * deltaY;
		
		if(stage.currentPosition.y+Gdx.graphics.getHeight()/2>0)
			stage.currentPosition.y = 0-Gdx.graphics.getHeight()/2;
		if(stage.currentPosition.y-Gdx.graphics.getHeight()/2<stage.shopStage.getBottom())
			stage.currentPosition.y=stage.shopStage.getBottom()+Gdx.graphics.getHeight()/2;
	}
}
