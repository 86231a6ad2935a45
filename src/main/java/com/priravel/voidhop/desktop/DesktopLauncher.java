/*
 * Builds the desktop action resolver and the game around each other, then opens the game in an 800
 * by 480 window.
 */
package com.priravel.voidhop.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.priravel.voidhop.VOIDHop;

import desktop.DesktopActionResolver;

public class DesktopLauncher {
    public static void main(String[] args) {
        DesktopActionResolver actionResolver = new DesktopActionResolver();
        // The game is built with the resolver, and the resolver keeps the game before the
        // application starts it.
        actionResolver.game = new VOIDHop(actionResolver);

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(800, 480);
        new Lwjgl3Application(actionResolver.game, config);
    }
}
