/*
 * Holds the game's one looping song and five sound effects as static objects loaded when the class
 * is first used, so Gdx audio and files must already be set up by then. Play calls are skipped
 * while the game's isSoundAnabled flag is false; pause, stop and dispose act regardless of it.
 */
package musicHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.priravel.voidhop.VOIDHop;

public class MusicHandler {
	private MusicHandler() {
	}

	private static Music	song		= Gdx.audio.newMusic(Gdx.files.internal("music/main.mp3"));
	private static Sound	click		= Gdx.audio.newSound(Gdx.files.internal("music/click.mp3"));
	private static Sound	jump		= Gdx.audio.newSound(Gdx.files.internal("music/jump.mp3"));
	private static Sound	doubleJump	= Gdx.audio.newSound(Gdx.files.internal("music/doubleJump.mp3"));
	private static Sound	death		= Gdx.audio.newSound(Gdx.files.internal("music/death.mp3"));
	private static Sound	gate		= Gdx.audio.newSound(Gdx.files.internal("music/gate.mp3"));

	/**
	 * Looping and full volume are set on every call, before play starts or resumes the song.
	 */
	public static void playMusic(VOIDHop game) {
		if (game.isSoundAnabled) {
			song.setLooping(true);
			song.setVolume(1f);
			song.play();
		}
	}

	public static void pauseMusic() {
		song.pause();
	}

	public static void stopMusic() {
		song.stop();
	}

	public static void playClick(VOIDHop game) {
		if (game.isSoundAnabled) click.play(1);
	}

	public static void playJump(VOIDHop game) {
		if (game.isSoundAnabled) jump.play(1);
	}

	public static void playDoubleJump(VOIDHop game) {
		if (game.isSoundAnabled) doubleJump.play(1);
	}

	public static void playDeath(VOIDHop game) {
		if (game.isSoundAnabled) death.play(1);
	}

	public static void playGate(VOIDHop game) {
		if (game.isSoundAnabled) gate.play(1);
	}

	/**
	 * Stops the song before releasing it, then frees every effect.
	 */
	public static void dispose() {
		song.stop();
		song.dispose();
		click.dispose();
		jump.dispose();
		doubleJump.dispose();
		death.dispose();
		gate.dispose();
	}
}
