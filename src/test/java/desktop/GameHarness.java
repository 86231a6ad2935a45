package desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationLogger;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.priravel.voidhop.VOIDHop;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import saveHandler.SaveDescriptor;
import stages.GeneralStage;

/**
 * Starts the real game once per test JVM, from a fresh working folder, as the desktop launcher
 * does, and drives it on its render thread with touches through its input processor. A test class
 * that extends with it starts the game first and, last, closes it without an error.
 */
public final class GameHarness implements BeforeAllCallback, AfterAllCallback {
    public static final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    public static final List<String> openedLinks = Collections.synchronizedList(new ArrayList<String>());
    public static DesktopActionResolver platform;
    public static VOIDHop game;
    private static Thread thread;
    private static volatile Throwable failure;

    @Override
    public void beforeAll(ExtensionContext context) {
        start();
    }

    @Override
    public void afterAll(ExtensionContext context) throws InterruptedException {
        stop();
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
        // Log lines are kept for the tests, and links are noted instead of opening a browser.
        onRender(() -> {
            Gdx.app.setApplicationLogger(new Lwjgl3ApplicationLogger() {
                @Override
                public void log(String tag, String message) {
                    log.add(tag + ": " + message);
                    super.log(tag, message);
                }
            });
            Gdx.net = new Lwjgl3Net(config) {
                @Override
                public boolean openURI(String uri) {
                    return openedLinks.add(uri);
                }
            };
            return null;
        });
        waitMenuCamera();
    }

    /** Closes the window as a player does and waits for the game to dispose itself. */
    public static void stop() throws InterruptedException {
        onRender(() -> {
            Gdx.app.exit();
            return null;
        });
        thread.join(30000);
        if (failure != null) throw new AssertionError(failure);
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

    /** A finger goes down on the point, slides by the offset (y-down) and lifts. */
    public static void drag(Vector2 point, float dx, float dy) {
        onRender(() -> Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0));
        onRender(() -> Gdx.input.getInputProcessor().touchDragged((int) (point.x + dx), (int) (point.y + dy), 0));
        onRender(() -> Gdx.input.getInputProcessor().touchUp((int) (point.x + dx), (int) (point.y + dy), 0, 0));
        waitMenuCamera();
    }

    /** Drags the shop until the actor sits at the middle of the view, as far as the shop goes. */
    public static void scrollShopTo(Actor actor) {
        float y = onRender(() -> actor.localToStageCoordinates(new Vector2(0, actor.getHeight() / 2)).y - menu().currentPosition.y);
        drag(new Vector2(400, 240 - y / 6), 0, y / 3);
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** How many log lines, as "tag: message", begin with the text. */
    public static long logged(String start) {
        synchronized (log) {
            return log.stream().filter(line -> line.startsWith(start)).count();
        }
    }

    /** The file a row picture of the shop was loaded from. */
    public static String picture(Image image) {
        Texture texture = ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
        return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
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
