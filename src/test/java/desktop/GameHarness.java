package desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.priravel.voidhop.VOIDHop;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import saveHandler.SaveDescriptor;
import stages.GeneralStage;

/**
 * Starts the real game once per test JVM, from a fresh working folder, as the desktop launcher
 * does, and drives it on its render thread with touches through its input processor.
 */
public final class GameHarness {
    public static DesktopActionResolver platform;
    public static VOIDHop game;
    private static Thread thread;
    private static volatile Throwable failure;

    private GameHarness() {
    }

    public static synchronized void start() {
        if (game != null) return;
        new File("bin/save.json").delete();
        platform = new DesktopActionResolver();
        platform.game = game = new VOIDHop(platform);
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(800, 480);
        thread = new Thread(() -> {
            try {
                new Lwjgl3Application(game, config);
            } catch (Throwable t) {
                failure = t;
            }
        }, "game");
        thread.start();
        long end = System.currentTimeMillis() + 60000;
        while (game.getMainMenuScreen() == null) {
            check(end);
            sleep(20);
        }
        waitMenuCamera();
    }

    /** Closes the window as a player does and waits for the game to dispose itself. */
    public static void stop() throws Throwable {
        onRender(() -> {
            Gdx.app.exit();
            return null;
        });
        thread.join(30000);
        if (failure != null) throw failure;
        if (thread.isAlive()) throw new AssertionError("game did not close");
    }

    /** Runs on the render thread, between two frames, and returns what it returns. */
    public static <T> T onRender(Callable<T> job) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(job.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(failure != null ? failure : e);
        }
    }

    /** Runs the step on the render thread once a frame for as long as it answers true. */
    public static void eachFrame(BooleanSupplier step) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (step.getAsBoolean()) Gdx.app.postRunnable(this);
            }
        });
    }

    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!onRender(condition::getAsBoolean)) {
            check(end);
            sleep(10);
        }
    }

    public static GeneralStage menu() {
        return game.getMainMenuScreen().stage;
    }

    /** Waits until the menu camera has eased onto the page it is heading for. */
    public static void waitMenuCamera() {
        waitFor(() -> menu().getCamera().position.dst(menu().currentPosition.x, menu().currentPosition.y, 0) < 0.5f, 20000);
    }

    /** A window point (y-down) at the centre of a menu actor. */
    public static Vector2 screenPoint(Actor actor) {
        return onRender(() -> menu().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2))));
    }

    /** A finger goes down on the window point and comes up one frame later. */
    public static void touch(Vector2 point) {
        onRender(() -> Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0));
        onRender(() -> Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0));
    }

    public static void tap(Actor actor) {
        touch(screenPoint(actor));
    }

    public static SaveDescriptor readSave() {
        FileHandle file = new FileHandle("bin/save.json");
        return new Json().fromJson(SaveDescriptor.class, Base64Coder.decodeString(file.readString()));
    }

    private static void check(long end) {
        if (failure != null) throw new AssertionError(failure);
        if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
