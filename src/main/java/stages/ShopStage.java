/*
 * Builds a shop page of nine colour-set rows, each a picture with a label beside it, plus back
 * arrows and an optional remove-ad button, all laid out from position, which iniPositon must have
 * set before iniStage runs. Pressing a row picture or its label darkens that label and sets the
 * shared click flag; releasing with the flag still set hands the row's number to onClick, while
 * calcelClick clears the flag so the release does nothing. Labels come from getString and pictures
 * from getImage, which both read the game's unlocked and selected state. So whenever onClick or
 * the unlock methods change that state through the game, they then refresh the labels with
 * reselectAll and swap pictures with unlockImage.
 */
package stages;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.priravel.voidhop.VOIDHop;

import musicHandler.MusicHandler;

import utils.Assets;
import utils.FontHandler;

/**
 * Row n, for n from 1 to 9, is made of colorImageN and colorButtonN. The same n is passed to
 * getString, getImage and onClick, and n - 1 indexes game.unlockedColorSets and imageArray.
 */
public class ShopStage extends MenuStage {

    /**
     * colorButton1 to colorButton9 are the text labels to the right of each row picture, and their
     * text is always produced by getString for the same number.
     */
    private TextButton colorButton1;
    private TextButton colorButton10;
    private TextButton colorButton2;
    private TextButton colorButton3;
    private TextButton colorButton4;
    private TextButton colorButton5;
    private TextButton colorButton6;
    private TextButton colorButton7;
    private TextButton colorButton8;
    private TextButton colorButton9;
    public Image btn_back;
    public Image btn_back2;
    public Button btn_removeAd;
    /**
     * colorImage1 to colorImage9 are the row pictures; each wraps a Texture created in this class,
     * which is freed by unlockImage or dispose.
     */
    private Image colorImage1;
    private Image colorImage10;
    private Image colorImage2;
    private Image colorImage3;
    private Image colorImage4;
    private Image colorImage5;
    private Image colorImage6;
    private Image colorImage7;
    private Image colorImage8;
    private Image colorImage9;
    /**
     * One flag is shared by all rows: any row's touchDown sets it and that row's touchUp acts only
     * while it is still set, so calcelClick can veto whichever press is in progress.
     */
    private boolean click = false;
    /**
     * There are nine slots, and slot n - 1 holds the picture of colour set n; unlockImage and
     * dispose reach the pictures only through this array.
     */
    public Image[] imageArray = new Image[9];

    public ShopStage(VOIDHop game) {
        super(game);

        // Java runs the initializers of click and imageArray only after super(game) returns, while
        // the colorImage fields have no initializer and keep whatever was assigned to them before
        // now. The array copies those references as they stand here, so the row pictures must
        // already exist when these lines run.
        int index = 0;
        imageArray[index++] = colorImage1;
        imageArray[index++] = colorImage2;
        imageArray[index++] = colorImage3;
        imageArray[index++] = colorImage4;
        imageArray[index++] = colorImage5;
        imageArray[index++] = colorImage6;
        imageArray[index++] = colorImage7;
        imageArray[index++] = colorImage8;
        imageArray[index++] = colorImage9;
    }

    @Override
    public void iniPositon() {
        // The centre of a screen-sized area directly below the origin, e.g. (960, -540) on a 1920
        // by 1080 display; every layout step in iniStage is measured from this point.
        position.set(Gdx.graphics.getWidth() * 0.5f, -Gdx.graphics.getHeight() * 0.5f);
    }

    @Override
    public void iniStage() {
        btn_back = new Image(new TextureRegionDrawable(Assets.getTexture("btn_arrowUp")));
        // Width is set before height so getWidth and getHeight still give the drawable's natural
        // size; the ratio keeps the arrow's proportions at one seventh of the screen height. E.g.
        // a 200 by 100 texture at H = 1050 becomes 300 by 150.
        btn_back.setWidth(Gdx.graphics.getHeight() * 1 / 7f * btn_back.getWidth() / btn_back.getHeight());
        btn_back.setHeight(Gdx.graphics.getHeight() * 1 / 7f);
        btn_back.setX(position.x - btn_back.getWidth() / 2);
        // The page top is position.y plus half the screen height; taking off 1.5 arrow heights
        // leaves half a height of gap above it. With H = 1050 the top is 0 and the arrow's y is
        // -225.
        btn_back.setY(position.y + Gdx.graphics.getHeight() / 2 - btn_back.getHeight() * 3 / 2);
        btn_back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true makes scene2d deliver the matching touchUp to this listener.
                MusicHandler.playClick(game);
                return true;
            } 

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Switches the menu to the main page by giving currentPosition the main stage's
                // position; an InputListener gets touchUp on any release, so this happens even if
                // the finger leaves the arrow.
                game.getMainMenuScreen().stage.currentPosition = game.getMainMenuScreen().stage.mainStage.position;
            } 
        });
        // A looping bob: down by a sixth of the arrow width in 0.3 s, then back up by the same
        // amount with an elastic ease over 0.8 s, so each cycle ends where it began and the arrow
        // never drifts.
        btn_back.addAction(forever(sequence(
                moveBy(0, -btn_back.getWidth() / 6f, 0.3f, Interpolation.sine),
                moveBy(0, btn_back.getWidth() / 6f, 0.8f, Interpolation.elasticOut))));
        addActor(btn_back);

        // The path is "colors" + getImage(1) + "/set.png": an unlocked set 1 loads colors1/set.png
        // and a locked one loads colors0/set.png.
        colorImage1 = new Image(new Texture(Gdx.files.internal("colors" + getImage(1) + "/set.png")));
        // Gdx.graphics.getHeight() * 1 / 2 is integer division, so an odd height is rounded down
        // (1081 gives 540) before the float aspect ratio is applied; the width again uses the
        // natural size because the height is not yet changed.
        colorImage1.setWidth(Gdx.graphics.getHeight() * 1 / 2 * colorImage1.getWidth() / colorImage1.getHeight());
        colorImage1.setHeight(Gdx.graphics.getHeight() * 1 / 2);
        // The left page edge (position.x minus half the width) plus a margin of a tenth of the
        // screen height.
        colorImage1.setX(position.x - Gdx.graphics.getWidth() / 2 + Gdx.graphics.getHeight() / 10);
        // The first row's top edge meets the bottom of the back arrow.
        colorImage1.setY(btn_back.getY() - colorImage1.getHeight());
        colorImage1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                // colorButton1 is assigned later in iniStage, which works because touch events
                // only arrive after iniStage has finished.
                colorButton1.getStyle().fontColor = FontHandler.getDownFontColor();
                click = true;
                return true;
            } 

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Skips the selection when calcelClick cleared the flag between press and release.
                if (click) {
                    colorButton1.getStyle().fontColor = FontHandler.getFontColor();
                    onClick(1, colorButton1, colorImage1);
                } 
            } 
        });
        addActor(colorImage1);

        colorImage2 = new Image(new Texture(Gdx.files.internal("colors" + getImage(2) + "/set.png")));
        // Rows 2 to 9 copy row 1's size and x and each sits directly under the one before, so if
        // row 1 is at y = Y with height h, row k is at Y - (k - 1) h and row 9 at Y - 8h.
        colorImage2.setWidth(colorImage1.getWidth());
        colorImage2.setHeight(colorImage1.getHeight());
        colorImage2.setX(colorImage1.getX());
        colorImage2.setY(colorImage1.getY() - colorImage1.getHeight());
        colorImage2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                colorButton2.getStyle().fontColor = FontHandler.getDownFontColor();
                click = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (click) {
                    colorButton2.getStyle().fontColor = FontHandler.getFontColor();
                    onClick(2, colorButton2, colorImage2);
                }
            }
        });
        addActor(colorImage2);

        colorImage3 = new Image(new Texture(Gdx.files.internal("colors" + getImage(3) + "/set.png")));
        colorImage3.setWidth(colorImage1.getWidth());
        colorImage3.setHeight(colorImage1.getHeight());
        colorImage3.setX(colorImage1.getX());
        colorImage3.setY(colorImage2.getY() - colorImage1.getHeight());
        colorImage3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                colorButton3.getStyle().fontColor = FontHandler.getDownFontColor();
                click = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (click) {
                    colorButton3.getStyle().fontColor = FontHandler.getFontColor();
                    onClick(3, colorButton3, colorImage3);
                }
            }
        });
        addActor(colorImage3);

        colorImage4 = new Image(new Texture(Gdx.files.internal("colors" + getImage(4) + "/set.png")));
        colorImage4.setWidth(colorImage1.getWidth());
        colorImage4.setHeight(colorImage1.getHeight());
        colorImage4.setX(colorImage1.getX());
        colorImage4.setY(colorImage3.getY() - colorImage1.getHeight());
        colorImage4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                colorButton4.getStyle().fontColor = FontHandler.getDownFontColor();
                click = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (click) {
                    colorButton4.getStyle().fontColor = FontHandler.getFontColor();
                    onClick(4, colorButton4, colorImage4);
                }
            }
        });
        addActor(colorImage4);

        colorImage5 = new Image(new Texture(Gdx.files.internal("colors" + getImage(5) + "/set.png")));
        colorImage5.setWidth(colorImage1.getWidth());
        colorImage5.setHeight(colorImage1.getHeight());
        colorImage5.setX(colorImage1.getX());
        colorImage5.setY(colorImage4.getY() - colorImage1.getHeight());
        colorImage5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                colorButton5.getStyle().fontColor = FontHandler.getDownFontColor();
                click = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (click) {
                    colorButton5.getStyle().fontColor = FontHandler.getFontColor();
                    onClick(5, colorButton5, colorImage5);
                }
            }
        });
        addActor(colorImage5);

        colorImage6 = new Image(new Texture(Gdx.files.internal("colors" + getImage(6) + "/set.png")));
        colorImage6.setWidth(colorImage1.getWidth());
        colorImage6.setHeight(colorImage1.getHeight());
        colorImage6.setX(colorImage1.getX());
        colorImage6.setY(colorImage5.getY() - colorImage1.getHeight());
        colorImage6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                colorButton6.getStyle().fontColor = FontHandler.getDownFontColor();
                click = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (click) {
                    colorButton6.getStyle().fontColor = FontHandler.getFontColor();
                    onClick(6, colorButton6, colorImage6);
                }
            }
        });
        addActor(colorImage6);

        colorImage7 = new Image(new Texture(Gdx.files.internal("colors" + getImage(7) + "/set.png")));
        colorImage7.setWidth(colorImage1.getWidth());
        colorImage7.setHeight(colorImage1.getHeight());
        colorImage7.setX(colorImage1.getX());
        colorImage7.setY(colorImage6.getY() - colorImage1.getHeight());
        colorImage7.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                colorButton7.getStyle().fontColor = FontHandler.getDownFontColor();
                click = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (click) {
                    colorButton7.getStyle().fontColor = FontHandler.getFontColor();
                    onClick(7, colorButton7, colorImage7);
                }
            }
        });
        addActor(colorImage7);

        colorImage8 = new Image(new Texture(Gdx.files.internal("colors" + getImage(8) + "/set.png")));
        colorImage8.setWidth(colorImage1.getWidth());
        colorImage8.setHeight(colorImage1.getHeight());
        colorImage8.setX(colorImage1.getX());
        colorImage8.setY(colorImage7.getY() - colorImage1.getHeight());
        colorImage8.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                colorButton8.getStyle().fontColor = FontHandler.getDownFontColor();
                click = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (click) {
                    colorButton8.getStyle().fontColor = FontHandler.getFontColor();
                    onClick(8, colorButton8, colorImage8);
                }
            }
        });
        addActor(colorImage8);

        // This is the lowest row; the remove-ad button and the second back arrow are placed from
        // its y.
        colorImage9 = new Image(new Texture(Gdx.files.internal("colors" + getImage(9) + "/set.png")));
        colorImage9.setWidth(colorImage1.getWidth());
        colorImage9.setHeight(colorImage1.getHeight());
        colorImage9.setX(colorImage1.getX());
        colorImage9.setY(colorImage8.getY() - colorImage1.getHeight());
        colorImage9.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                colorButton9.getStyle().fontColor = FontHandler.getDownFontColor();
                click = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (click) {
                    colorButton9.getStyle().fontColor = FontHandler.getFontColor();
                    onClick(9, colorButton9, colorImage9);
                }
            }
        });
        addActor(colorImage9);

        // Text comes from getString, so it reflects the unlock and selection state at build time.
        colorButton1 = new TextButton(getString(1), Assets.getButtonStyle(FontHandler.Size.awerage));
        colorButton1.getLabel().setAlignment(Align.left);
        colorButton1.getStyle().fontColor = FontHandler.getFontColor();
        // Leaves a gap of a fifth of the picture width after the picture's right edge; the other
        // labels reuse this x.
        colorButton1.setX(colorImage1.getX() + colorImage1.getWidth() * 1.2f);
        // Centres the label on its row: a row at y = -700 with height 500 and a label 60 high
        // gives -700 + 250 - 30 = -480.
        colorButton1.setY(colorImage1.getY() + colorImage1.getHeight() / 2 - colorButton1.getHeight() / 2);
        // The picture's only listener so far is attached to the label as well, so touching the
        // text behaves exactly like touching the picture.
        colorButton1.addListener(colorImage1.getListeners().first());
        addActor(colorButton1);

        colorButton2 = new TextButton(getString(2), Assets.getButtonStyle(FontHandler.Size.awerage));
        colorButton2.getLabel().setAlignment(Align.left);
        colorButton2.getStyle().fontColor = FontHandler.getFontColor();
        colorButton2.setX(colorButton1.getX());
        colorButton2.setY(colorImage2.getY() + colorImage2.getHeight() / 2 - colorButton2.getHeight() / 2);
        colorButton2.addListener(colorImage2.getListeners().first());
        addActor(colorButton2);

        colorButton3 = new TextButton(getString(3), Assets.getButtonStyle(FontHandler.Size.awerage));
        colorButton3.getLabel().setAlignment(Align.left);
        colorButton3.getStyle().fontColor = FontHandler.getFontColor();
        colorButton3.setX(colorButton1.getX());
        colorButton3.setY(colorImage3.getY() + colorImage3.getHeight() / 2 - colorButton3.getHeight() / 2);
        colorButton3.addListener(colorImage3.getListeners().first());
        addActor(colorButton3);

        colorButton4 = new TextButton(getString(4), Assets.getButtonStyle(FontHandler.Size.awerage));
        colorButton4.getLabel().setAlignment(Align.left);
        colorButton4.setPosition(0, 0, Align.center);
        colorButton4.getStyle().fontColor = FontHandler.getFontColor();
        colorButton4.setX(colorButton1.getX());
        colorButton4.setY(colorImage4.getY() + colorImage4.getHeight() / 2 - colorButton4.getHeight() / 2);
        colorButton4.addListener(colorImage4.getListeners().first());
        addActor(colorButton4);

        colorButton5 = new TextButton(getString(5), Assets.getButtonStyle(FontHandler.Size.awerage));
        colorButton5.getLabel().setAlignment(Align.left);
        colorButton5.getStyle().fontColor = FontHandler.getFontColor();
        colorButton5.setX(colorButton1.getX());
        colorButton5.setY(colorImage5.getY() + colorImage5.getHeight() / 2 - colorButton5.getHeight() / 2);
        colorButton5.addListener(colorImage5.getListeners().first());
        addActor(colorButton5);

        colorButton6 = new TextButton(getString(6), Assets.getButtonStyle(FontHandler.Size.awerage));
        colorButton6.getLabel().setAlignment(Align.left);
        colorButton6.getStyle().fontColor = FontHandler.getFontColor();
        colorButton6.setX(colorButton1.getX());
        colorButton6.setY(colorImage6.getY() + colorImage6.getHeight() / 2 - colorButton6.getHeight() / 2);
        colorButton6.addListener(colorImage6.getListeners().first());
        addActor(colorButton6);

        colorButton7 = new TextButton(getString(7), Assets.getButtonStyle(FontHandler.Size.awerage));
        colorButton7.getLabel().setAlignment(Align.left);
        colorButton7.getStyle().fontColor = FontHandler.getFontColor();
        colorButton7.setX(colorButton1.getX());
        colorButton7.setY(colorImage7.getY() + colorImage7.getHeight() / 2 - colorButton7.getHeight() / 2);
        colorButton7.addListener(colorImage7.getListeners().first());
        addActor(colorButton7);

        colorButton8 = new TextButton(getString(8), Assets.getButtonStyle(FontHandler.Size.awerage));
        colorButton8.getLabel().setAlignment(Align.left);
        colorButton8.getStyle().fontColor = FontHandler.getFontColor();
        colorButton8.setX(colorButton1.getX());
        colorButton8.setY(colorImage8.getY() + colorImage8.getHeight() / 2 - colorButton8.getHeight() / 2);
        colorButton8.addListener(colorImage8.getListeners().first());
        addActor(colorButton8);

        colorButton9 = new TextButton(getString(9), Assets.getButtonStyle(FontHandler.Size.awerage));
        colorButton9.getLabel().setAlignment(Align.left);
        colorButton9.getStyle().fontColor = FontHandler.getFontColor();
        colorButton9.setX(colorButton1.getX());
        colorButton9.setY(colorImage9.getY() + colorImage9.getHeight() / 2 - colorButton9.getHeight() / 2);
        colorButton9.addListener(colorImage9.getListeners().first());
        addActor(colorButton9);

        // The second drawable is shown while the button is pressed.
        btn_removeAd = new Button(new TextureRegionDrawable(Assets.getTexture("btn_removeAd")), new TextureRegionDrawable(Assets.getTexture("btn_removeAd_down")));
        // The same aspect-preserving sizing as the back arrow, but one sixth of the screen height
        // tall.
        btn_removeAd.setWidth(Gdx.graphics.getHeight() * 1 / 6f * btn_removeAd.getWidth() / btn_removeAd.getHeight());
        btn_removeAd.setHeight(Gdx.graphics.getHeight() * 1 / 6f);
        // The right edge is flush with the page's right edge.
        btn_removeAd.setX(position.x + Gdx.graphics.getWidth() / 2 - btn_removeAd.getWidth());
        // Placed half a row height below the bottom of row 9. The y is set even if the button is
        // never added, and getBottom reads it.
        btn_removeAd.setY(colorImage9.getY() - colorImage9.getHeight() / 2);
        btn_removeAd.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Called on every release after a press, with no click-flag check.
                game.buyRemoveAd();
            }
        });

        // A second arrow at the foot of the page that does the same as btn_back.
        btn_back2 = new Image(new TextureRegionDrawable(Assets.getTexture("btn_arrowUp")));
        btn_back2.setWidth(Gdx.graphics.getHeight() * 1 / 6f * btn_back2.getWidth() / btn_back2.getHeight());
        btn_back2.setHeight(Gdx.graphics.getHeight() * 1 / 6f);
        btn_back2.setX(btn_back.getX());
        // Shares the remove-ad button's y, so the two sit on one line.
        btn_back2.setY(btn_removeAd.getY());
        btn_back2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MusicHandler.playClick(game);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.getMainMenuScreen().stage.currentPosition = game.getMainMenuScreen().stage.mainStage.position;
            }
        });
        // The bob distance is taken from btn_back's width, so both arrows move by the same amount
        // although this one is larger.
        btn_back2.addAction(forever(sequence(
                moveBy(0, -btn_back.getWidth() / 6f, 0.3f, Interpolation.sine),
                moveBy(0, btn_back.getWidth() / 6f, 0.8f, Interpolation.elasticOut))));

        // Without ads the remove-ad button is never added to the stage, and btn_back2 keeps
        // btn_back's centred x.
        if (game.isShowAd) {
            addActor(btn_removeAd);
            // With position.x at half the screen width, removeAd's x is the screen width minus its
            // own width; halving that centres the arrow in the space to its left. E.g. W = 1920
            // and a 300-wide button give x = 1620, so the arrow is centred at 810.
            btn_back2.setX(btn_removeAd.getX() / 2 - btn_back2.getWidth() / 2);
        }
        // Added in both cases, after its final x has been chosen.
        addActor(btn_back2);

    }

    /**
     * getString and getImage read game.unlockedColorSets, so the unlock call comes first and the
     * refreshed labels and picture reflect whatever state it left.
     */
    public void unlock100() {
        game.unlockColorSet(4);
        reselectAll();
        colorButton4.setText(getString(4));
        unlockImage(4);
    }

    /**
     * Same sequence as unlock100 for set 3.
     */
    public void unlockShare() {
        game.unlockColorSet(3);
        reselectAll();
        colorButton3.setText(getString(3));
        unlockImage(3);
    }

    /**
     * Same sequence as unlock100 for set 2.
     */
    public void unlockRate() {
        game.unlockColorSet(2);
        reselectAll();
        colorButton2.setText(getString(2));
        unlockImage(2);
    }


    /**
     * Unlocked sets read "Selected" when they match game.selectedColorSet and "Select" otherwise.
     * A locked set shows how to get it: 2 rate, 3 share, 4 reach 100, and any other number "Buy".
     * For example, a locked set 7 gives "Buy".
     */
    private String getString(int number) {
        return game.unlockedColorSets[number - 1] ? game.selectedColorSet == number ? "Selected" : "Select" : number == 2 ? "Rate to unlock" : number == 3 ? "Share to unlock" : number == 4 ? "Reach 100" : "Buy";
    }

    /**
     * number runs from 1 to 9 and maps to slot number - 1. The cast holds because Image(Texture)
     * and the replacement below both wrap a TextureRegionDrawable.
     */
    public void unlockImage(int number) {
        // This reloads the texture path from the current unlock state, so calling it before the
        // set is unlocked reloads the locked image. The replaced texture is released.
        ((TextureRegionDrawable) imageArray[number - 1].getDrawable()).getRegion().getTexture().dispose();
        // The new Texture is now owned by this picture and is freed by a later unlockImage or by
        // dispose.
        imageArray[number - 1].setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("colors" + getImage(number) + "/set.png")))));
    }

    /**
     * Returns the set's own number when it is unlocked and 0 when it is locked, so every locked
     * set shares the colors0 folder.
     */
    private int getImage(int number) {
        return game.unlockedColorSets[number - 1] ? number : 0;
    }

    /**
     * Every label is rewritten because a change of selection moves "Selected" from one row to
     * another.
     */
    private void reselectAll() {
        colorButton1.setText(getString(1));
        colorButton2.setText(getString(2));
        colorButton3.setText(getString(3));
        colorButton4.setText(getString(4));
        colorButton5.setText(getString(5));
        colorButton6.setText(getString(6));
        colorButton7.setText(getString(7));
        colorButton8.setText(getString(8));
        colorButton9.setText(getString(9));
    }

    /**
     * For an unlocked set the selection changes and all labels are refreshed. For a locked set, 2
     * or 3 opens the social page, 5 to 9 starts a purchase, and 1 or 4 does nothing; set 4 opens
     * only through unlock100.
     */
    private void onClick(int number, TextButton btn, Image img) {
        if (game.unlockedColorSets[number - 1]) {
            game.changeSelectedColorSet(number);
            reselectAll();
            btn.setText(getString(number));
        } else {
            if (number == 2 || number == 3) {
                // Sends the menu to the social stage's page, where rating or sharing is done.
                game.getMainMenuScreen().stage.currentPosition = game.getMainMenuScreen().stage.socialStage.position;
            }
            if (number > 4) {
                // Only the labels are refreshed after the purchase call; a row's picture changes
                // only through unlockImage.
                game.buyColorSet(number);
                reselectAll();
            } 
        } 
    }

    /**
     * Clears the shared flag so the pending touchUp skips onClick, and resets every label's font
     * colour, since it cannot tell which row darkened one.
     */
    public void calcelClick() {
        click = false;
        colorButton1.getStyle().fontColor = FontHandler.getFontColor();
        colorButton2.getStyle().fontColor = FontHandler.getFontColor();
        colorButton3.getStyle().fontColor = FontHandler.getFontColor();
        colorButton4.getStyle().fontColor = FontHandler.getFontColor();
        colorButton5.getStyle().fontColor = FontHandler.getFontColor();
        colorButton6.getStyle().fontColor = FontHandler.getFontColor();
        colorButton7.getStyle().fontColor = FontHandler.getFontColor();
        colorButton8.getStyle().fontColor = FontHandler.getFontColor();
        colorButton9.getStyle().fontColor = FontHandler.getFontColor();
    } 

    /**
     * Gives the y of the remove-ad button, which lies below every row. It is valid even when ads
     * are hidden, because the y is set before the ad check.
     */
    public float getBottom() {
        return btn_removeAd.getY();
    } 

    /**
     * Frees the nine row textures held through imageArray, including any loaded by unlockImage,
     * before handing over to MenuStage.dispose.
     */
    @Override
    public void dispose() {
        // Each row image owns its texture.
        for (Image image : imageArray) {
            ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
        }
        super.dispose();
    }

}
