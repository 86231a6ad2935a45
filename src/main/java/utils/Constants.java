/*
 * Gameplay sizes and physics values, each scaled by screenRatio, the screen width over 800; a
 * 1600-pixel-wide screen gives a ratio of 2 and a CELL_WIDTH of 400.
 */
package utils;

import com.badlogic.gdx.Gdx;

public class Constants {
	/**
	 * Read once when the class is initialised, so Gdx.graphics must exist before first use.
	 */
	public static final float screenRatio = Gdx.graphics.getWidth() / 800f;

	public static final float CELL_WIDTH = 200 * screenRatio;
	public static final float CELL_HEIGHT = 50 * screenRatio;
	public static float INI_SPEED = 7 * screenRatio;
	public static float SPEED = INI_SPEED;
	public static float NORMAL_GRAVITY = -0.3f * screenRatio;
	public static float HIGH_GRAVITY = -3 * screenRatio;
	public static float JUMP_VELOCITY = 14 * screenRatio;
	public static float DOUBLE_JUMP_VELOCITY = 12 * screenRatio;

}
