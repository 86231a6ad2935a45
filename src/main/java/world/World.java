/*
 * Owns one run of the game: the scrolling cells, the player, the gate and the background, plus the
 * gravity, score and pause state that those objects read and write. The constructor fills the
 * screen width with cells before creating the gate, and each update appends cells ahead, recycles
 * those scrolled off, then moves the player, gate and background. Cells move in units of 60 fps
 * frames while particles use seconds.
 */
package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.priravel.voidhop.VOIDHop;

import java.util.ArrayList;

import utils.Assets;
import utils.Constants;

import belveVan.PauseButton;

public class World {

    public float gravity = Constants.NORMAL_GRAVITY;
    public ArrayList<Cell> cellArray = new ArrayList<Cell>();
    public ArrayList<Cell> cellPool = new ArrayList<Cell>();

    public boolean isPause = false;

    public PauseButton pauseButton;
    public Player player;
    public Gate gate;
    public VOIDHop game;
    public int score = 0;

    float frameDelta;
    private Background background;

    public World(VOIDHop game) {
        this.game = game;
        // SPEED constant resets every new start
        Constants.SPEED = Constants.INI_SPEED;
        pauseButton = new PauseButton(this);
        isPause = false;
        player = new Player(this);
        makeCell(true);
        // Cells are added until the last one reaches past the screen width, so the floor starts
        // full.
        while (cellArray.get(cellArray.size() - 1).getRight() < Gdx.graphics.getWidth()) {
            makeCell(false);
        }
        gate = new Gate(this);
        background = new Background(game);
    }

    public void update(float delta) {
        if(isPause) {
            return;
        }
        if (cellArray.get(cellArray.size() - 1).getRight() < Gdx.graphics.getWidth() * 1.1f) {
            makeCell(false);
        }

        // delta relative to a 60 fps frame
        frameDelta = delta / (1f / 60);

        for (int i = 0; i < cellArray.size(); i++) {
            cellArray.get(i).update(frameDelta);
            // Removing shifts later cells down one place, so i steps back to avoid skipping the
            // next cell.
            if (cellArray.get(i).getRight() < 0) {
                removeCell(i);
                i--;
            }
        }
        player.update(frameDelta);
        gate.update(frameDelta, delta);
        background.update(delta);
        // Speed grows by 0.003 per 60 fps frame, about 0.18 per second. At 30 fps frameDelta is 2,
        // so the growth per second is the same.
        Constants.SPEED += 0.003f * frameDelta;
    }

    public void draw(SpriteBatch batch) {
        background.draw(batch);
        gate.draw(batch);
        for (int i = 0; i < cellArray.size(); i++) {
            cellArray.get(i).draw(batch);
        }
        player.draw(batch);
        batch.draw(Assets.getTexture("grad"), 0, 0, Gdx.graphics.getWidth(), Constants.CELL_HEIGHT * 0.2f);
        pauseButton.draw(batch);
    }

    private void makeCell(boolean isFirst) {
        if (cellPool.isEmpty()) {
            cellArray.add(new Cell(this, isFirst));
        } else {
            // The pooled cell is reinitialized before it moves to cellArray, so getLastCell still
            // gives the cell it must follow.
            cellPool.get(cellPool.size() - 1).ini(false);
            cellArray.add(cellPool.remove(cellPool.size() - 1));
        }
        // About 30% of new cells try to respawn the gate, which only happens once it has left the
        // screen.
        if (Math.random() < 0.3f) {
            makeGate();
        }

    }

    public void makeGate() {
        if (!cellArray.isEmpty() && gate != null) {
            if (gate.getRight() < 0) {
                gate.ini();
            }
        }
    }

    private void removeCell(int i) {
        cellPool.add(cellArray.remove(i));
    }

    public Cell getCellUnderPlayer() {
        // by default first cell
        Cell cell = cellArray.get(0);
        for (int i = 0; i < cellArray.size(); i++) {
            // Cells stay in order of x, so the last one whose left edge lies left of the player's
            // center is the one under it.
            if (cellArray.get(i).position.x < player.position.x + player.size.x / 2) {
                cell = cellArray.get(i);
            }
        }
        return cell;
    }

    public void dispose() {
        gate.dispose();
        background.dispose();
    }

    public Cell getLastCell() {
        return cellArray.isEmpty() ? null : cellArray.get(cellArray.size() - 1);
    }
}
