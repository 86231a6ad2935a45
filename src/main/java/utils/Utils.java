/*
 * Small static helpers for logging, interpolation, float comparison, random numbers and frame-rate
 * logging.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;

import java.util.Random;

public class Utils {

	public static void print(Object text){
		try {
			// Any exception, such as one from a null text, is swallowed and nothing is logged.
			Gdx.app.log("Runner", text.toString());
		} catch (Exception e) {};
	}

	public static float lerp(float value, float target, float x) {
		float reverse = 1 - x;
		// For example, value 10, target 20 and x 0.25 give 10*0.75 + 20*0.25 = 12.5.
		return value*reverse + target*x;
	}

    public static boolean approximatelyEqual(float x, float y, float e) {
        // True when the two values differ by at most e; 1 and 1.05 with an e of 0.1 give true.
        if (x < y) {
            if (x + e >= y)
                return true;
            else
                return false;
        } else {
            if (y + e >= x)
                return true;
            else
                return false;
        }
    }

    public static float random(float min, float max) {
        Random rand = new Random();
        // Returns whole numbers with both bounds included: random(2, 5) calls nextInt(4) for 0 to
        // 3 and so returns 2 to 5.
        return rand.nextInt((int) (max - min + 1)) + min;
    }

    private static FPSLogger fpsLogger = new FPSLogger();
    public static void fpsLog() {
        fpsLogger.log();
    }

}
