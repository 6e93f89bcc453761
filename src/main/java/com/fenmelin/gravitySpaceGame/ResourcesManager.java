package com.fenmelin.gravitySpaceGame;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Fields stay null until the loader that fills them has run, and callers read them directly, so a
 * screen must load its resources before it reads its regions or fonts.
 */
public class ResourcesManager {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    // Instance of the class *Singleton pattern*
    private final static ResourcesManager INSTANCE = new ResourcesManager();

    // Engine
    public Engine engine;

    // Main activity instance
    public GameActivity activity;

    // Variable for camera
    public Camera camera;

    // Vertex Buffer Object (VBO) manager
    public VertexBufferObjectManager vbom;

    // Set the font
    public Font font, finishFont, distanceFont, waveFont;

    //---------------------------------------------
    // TEXTURES & TEXTURE REGIONS
    //---------------------------------------------	
    // Menu textures and regions
	public BuildableBitmapTextureAtlas menuTextureAtlas;
    /**
     * Every menu region lives in menuTextureAtlas, so unloading that one atlas removes all of them
     * from the GPU at once.
     */
    public ITextureRegion menu_background_region;
    public ITextureRegion play_region, instructions_region, continue_region, yes_region, mainMenu_region;

    // Instructions textures and regions
    public BuildableBitmapTextureAtlas instructionsTextureAtlas;
    public ITextureRegion instructions_img_region;

    // Game scene regions and list
    public BitmapTextureAtlas mBackgroundTexture, lifeTexture, bigLifeTexture,
    earthTexture, playerTexture;
    /**
     * Each of these regions sits alone in its own atlas at position 0,0, created and loaded by
     * loadGameGraphics.
     */
    public ITextureRegion spaceLayer, lifeLayer, bigLifeLayer, earthLayer, playerTextureRegion;
	/**
	 * cometList holds seven comet regions and rockList holds five rock regions, in the order they
	 * are added in loadGameGraphics; their atlases are reachable only through each region's
	 * getTexture().
	 */
	public List<ITextureRegion> cometList, rockList;
    /**
     * Replaced by a new empty list each time loadGameGraphics runs, which drops any sprites added
     * before; nothing in this class fills it.
     */
    public List<Sprite> lifeList;

    // Paused textures and regions
    public BitmapTextureAtlas pausedTexture, pausedAstronautaTexture;
    public BuildableBitmapTextureAtlas pausedTextureAtlas;
    /**
     * Assigned by both loadGameGraphics (two standalone atlases) and loadPausedGraphics
     * (pausedTextureAtlas); the later call decides which texture these regions use.
     */
    public ITextureRegion paused_region, paused_astronauta_region;

    // Continue_question textures and regions
    public BuildableBitmapTextureAtlas continueTextureAtlas;
    /**
     * Like the paused regions, these are assigned by both loadGameGraphics and
     * loadContinueGraphics, and the later call wins.
     */
    public ITextureRegion continue_question_region, astronauta_fallen_region;
    public BitmapTextureAtlas continue_question_Texture, astronauta_fallen_texture;

    // Finish textures and regions
    public BitmapTextureAtlas mSkyTexture, paraquedasTexture;
    public ITextureRegion skyLayer, paraquedasTextureRegion;

    // MainMenu background
    public ITextureRegion back_region;

    // Splash scene texture and regions
    public BitmapTextureAtlas splashTextureAtlas;
    /**
     * Set by loadSplashScreen and set to null again by unloadSplashScreen.
     */
    public ITextureRegion splash_region;

	
	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------

	public void loadMenuResources() {
		// loadMenuFonts also sets FontFactory's static asset path to font/, and the waveFont
		// created in loadGameFonts depends on that path.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

    public void loadInstructionsResources() {
        loadInstructionsGraphics();
    }
	
	/**
	 * Graphics come first, and that step replaces the comet, rock and life lists; the fonts need
	 * both engine and activity from prepareManager.
	 */
	public void loadGameResources() {
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}

    public void loadPausedResources() {
        loadPausedGraphics();
    }

    public void loadContinueResources() {
        loadContinueGraphics();
    }

    public void loadFinishResources() {
        loadFinishGraphics();
        loadFinishFonts();
    }

    /**
     * These load/unload pairs only re-upload or free an atlas that its loader has already built,
     * and the regions keep their packed coordinates, so a load after an unload restores them
     * without a rebuild. Calling one before its loader has run leaves the field null and throws
     * NullPointerException.
     */
    public void unloadMenuTextures() {
        menuTextureAtlas.unload();
    }

    public void loadMenuTextures() {
        menuTextureAtlas.load();
    }

    public void unloadInstructionsTextures() {
        instructionsTextureAtlas.unload();
    }

    public void loadInstructionsTextures() {
        instructionsTextureAtlas.load();
    }

    public void unloadPausedTextures() {
        pausedTextureAtlas.unload();
    }

    public void loadPausedTextures() {
        pausedTextureAtlas.load();
    }

    public void unloadContinueTextures() {
        continueTextureAtlas.unload();
    }

    public void loadContinueTextures() {
        continueTextureAtlas.load();
    }

	/**
	 * Frees each atlas that loadGameGraphics creates. The comet and rock atlases are reached
	 * through their regions because loadGameGraphics keeps those atlases only in local variables.
	 * rockList and cometList must already exist, so this works only after loadGameGraphics; the
	 * lists themselves are left unchanged.
	 */
	public void unloadGameTextures() {
        mBackgroundTexture.unload();
        playerTexture.unload();
        lifeTexture.unload();
        bigLifeTexture.unload();
        pausedTexture.unload();
        pausedAstronautaTexture.unload();
        continue_question_Texture.unload();
        astronauta_fallen_texture.unload();
        earthTexture.unload();
        for (ITextureRegion rockTexture : rockList) {
			rockTexture.getTexture().unload();
		}
        for (ITextureRegion cometTexture : cometList) {
            cometTexture.getTexture().unload();
        }
    }

    public void loadFinishTextures() {
        mSkyTexture.load();
    }

    public void unloadFinishTextures() {
        mSkyTexture.unload();
        paraquedasTexture.unload();
    }
	
	private void loadMenuGraphics() {
        // The base path is static state in the factory and applies to every later createFromAsset
        // call, including those in loadFinishGraphics, which never sets it.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // All six menu images must fit together in this 1024x1024 sheet; if they do not, build
        // throws and the catch below skips load.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Regions created without coordinates only record their source image; build assigns their
        // positions when it packs the atlas.
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "background.jpg");
        play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play_btn.png");
        instructions_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "instructions_btn.png");
        continue_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "continue.png");
        yes_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "yes.png");
        mainMenu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "mainmenu.png");

        try {
            // BlackPawn packing with no border, one pixel of spacing between images and no
            // padding, followed by the GPU upload.
            menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            menuTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // When packing fails, load is skipped, so the regions refer to an atlas that was never
            // uploaded.
            Debug.e(e);
        }
    }

    private void loadInstructionsGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        instructionsTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        instructions_img_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(instructionsTextureAtlas, activity, "instructions.png");

        try {
            instructionsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            instructionsTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }
	
	private void loadGameGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // New lists on every call, so reloading the game replaces the comet and rock regions
        // instead of appending duplicates.
        lifeList = new ArrayList<Sprite>();
        cometList = new ArrayList<ITextureRegion>();
        rockList = new ArrayList<ITextureRegion>();

        // Backgroud
        mBackgroundTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024);
        // Each game image goes at 0,0 in an atlas of its own, and that atlas is loaded right after
        // its region is created.
        spaceLayer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackgroundTexture, activity, "space.jpg", 0, 0);
        mBackgroundTexture.load();

        // Astronaut moving right
        playerTexture = new BitmapTextureAtlas(activity.getTextureManager(), 100, 46);
        playerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playerTexture, activity, "right.png", 0, 0);
        playerTexture.load();

        // Paused
        pausedTexture = new BitmapTextureAtlas(activity.getTextureManager(), 208, 44);
        paused_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pausedTexture, activity, "paused.png", 0, 0);
        pausedTexture.load();

        // Paused astronauta
        pausedAstronautaTexture = new BitmapTextureAtlas(activity.getTextureManager(), 228, 292);
        paused_astronauta_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pausedAstronautaTexture, activity, "paused_astronauta.png", 0, 0);
        pausedAstronautaTexture.load();

        // Continue_question
        continue_question_Texture = new BitmapTextureAtlas(activity.getTextureManager(), 319, 44);
        continue_question_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(continue_question_Texture, activity, "continue_question.png", 0, 0);
        continue_question_Texture.load();

        // Continue_question_astronauta
        astronauta_fallen_texture = new BitmapTextureAtlas(activity.getTextureManager(), 219, 320);
        astronauta_fallen_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(astronauta_fallen_texture, activity, "astronauta_fallen.png", 0, 0);
        astronauta_fallen_texture.load();
		
		// Lifes
		bigLifeTexture = new BitmapTextureAtlas(activity.getTextureManager(), 51, 40);
		bigLifeLayer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bigLifeTexture, activity, "biglife.png", 0, 0);
		bigLifeTexture.load();
		lifeTexture = new BitmapTextureAtlas(activity.getTextureManager(), 32, 25);
		lifeLayer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(lifeTexture, activity, "life.png", 0, 0);
		lifeTexture.load();

        // Comet displaying
        BitmapTextureAtlas cometTexture01 = new BitmapTextureAtlas(activity.getTextureManager(), 290, 60);
        ITextureRegion cometLayer01 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cometTexture01, activity, "comet01.png", 0, 0);
        cometTexture01.load();

        BitmapTextureAtlas cometTexture02 = new BitmapTextureAtlas(activity.getTextureManager(), 290, 60);
        ITextureRegion cometLayer02 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cometTexture02, activity, "comet02.png", 0, 0);
        cometTexture02.load();

        BitmapTextureAtlas cometTexture03 = new BitmapTextureAtlas(activity.getTextureManager(), 290, 60);
        ITextureRegion cometLayer03 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cometTexture03, activity, "comet03.png", 0, 0);
        cometTexture03.load();

        BitmapTextureAtlas cometTexture04 = new BitmapTextureAtlas(activity.getTextureManager(), 290, 60);
        ITextureRegion cometLayer04 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cometTexture04, activity, "comet04.png", 0, 0);
        cometTexture04.load();

        BitmapTextureAtlas cometTexture05 = new BitmapTextureAtlas(activity.getTextureManager(), 400, 100);
        ITextureRegion cometLayer05 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cometTexture05, activity, "comet05.png", 0, 0);
        cometTexture05.load();

        BitmapTextureAtlas cometTexture06 = new BitmapTextureAtlas(activity.getTextureManager(), 400, 100);
        ITextureRegion cometLayer06 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cometTexture06, activity, "comet06.png", 0, 0);
        cometTexture06.load();

        BitmapTextureAtlas cometTexture07 = new BitmapTextureAtlas(activity.getTextureManager(), 400, 100);
        ITextureRegion cometLayer07 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cometTexture07, activity, "comet07.png", 0, 0);
        cometTexture07.load();

        // The order of these adds fixes the indices: comet01 is at index 0 and comet07 at index 6.
        cometList.add(cometLayer01);
        cometList.add(cometLayer02);
        cometList.add(cometLayer03);
        cometList.add(cometLayer04);
        cometList.add(cometLayer05);
        cometList.add(cometLayer06);
        cometList.add(cometLayer07);
		
		// Rock displaying
        BitmapTextureAtlas rockTexture01 = new BitmapTextureAtlas(activity.getTextureManager(), 34, 21);
        ITextureRegion rockLayer01 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rockTexture01, activity, "rock01.png", 0, 0);
        rockTexture01.load();

        BitmapTextureAtlas rockTexture02 = new BitmapTextureAtlas(activity.getTextureManager(), 100, 67);
        ITextureRegion rockLayer02 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rockTexture02, activity, "rock02.png", 0, 0);
        rockTexture02.load();

        BitmapTextureAtlas rockTexture03 = new BitmapTextureAtlas(activity.getTextureManager(), 100, 65);
        ITextureRegion rockLayer03 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rockTexture03, activity, "rock03.png", 0, 0);
        rockTexture03.load();

        BitmapTextureAtlas rockTexture04 = new BitmapTextureAtlas(activity.getTextureManager(), 150, 124);
        ITextureRegion rockLayer04 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rockTexture04, activity, "rock04.png", 0, 0);
        rockTexture04.load();

        BitmapTextureAtlas rockTexture05 = new BitmapTextureAtlas(activity.getTextureManager(), 150, 150);
        ITextureRegion rockLayer05 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rockTexture05, activity, "rock05.png", 0, 0);
        rockTexture05.load();

        // Same for rocks: rock01 is at index 0 and rock05 at index 4.
        rockList.add(rockLayer01);
        rockList.add(rockLayer02);
        rockList.add(rockLayer03);
        rockList.add(rockLayer04);
        rockList.add(rockLayer05);
		
		// Planet
		earthTexture = new BitmapTextureAtlas(activity.getTextureManager(), 768, 480);
		earthLayer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(earthTexture, activity, "earth.png", 0, 0);
		earthTexture.load();
	}

    private void loadPausedGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Packs both paused images into one 800x480 buildable atlas and overwrites the paused
        // regions that loadGameGraphics set.
        pausedTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        paused_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pausedTextureAtlas, activity, "paused.png");
        paused_astronauta_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pausedTextureAtlas, activity, "paused_astronauta.png");

        try {
            pausedTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            pausedTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadContinueGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Packs the continue question and fallen astronaut images into one 800x480 atlas,
        // replacing the regions that loadGameGraphics set for the same fields.
        continueTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        continue_question_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(continueTextureAtlas, activity, "continue_question.png");
        astronauta_fallen_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(continueTextureAtlas, activity, "astronauta_fallen.png");

        try {
            continueTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            continueTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Depends on the gfx/ base path left by an earlier loader, since this method does not set it.
     */
    private void loadFinishGraphics() {
        // SkyBox
        mSkyTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024);
        skyLayer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyTexture, activity, "sky.png", 0, 0);
        mSkyTexture.load();

        // Astronaut with parachute
        paraquedasTexture = new BitmapTextureAtlas(activity.getTextureManager(), 295, 264);
        paraquedasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paraquedasTexture, activity, "astronauta_para_quedas.png", 0, 0);
        paraquedasTexture.load();
    }

    /**
     * Has the same effect as unloadPausedTextures.
     */
    public void unloadPausedGraphics() {
        pausedTextureAtlas.unload();
    }

    public void unloadContinueGraphics() {
        continueTextureAtlas.unload();
    }
	
	private void loadMenuAudio() {
	}

    private void loadGameFonts() {
        // Uses a bold system typeface rather than an asset: a 256x256 glyph texture, size 32,
        // anti-aliased, white.
        distanceFont = FontFactory.create(this.engine.getFontManager(), this.engine.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD), 32, true, Color.WHITE);
        distanceFont.load();
        // Renders these characters into the font texture up front, so drawing the distance text
        // later does not have to add these glyphs during play.
        distanceFont.prepareLetters("1234567890 Km o Earth".toCharArray());

        // Loads frazzle.ttf relative to FontFactory's static base path, which this method does not
        // set; it relies on loadMenuFonts or loadFinishFonts having set font/ earlier. The result
        // is size 60, with a white fill and a gray stroke of width 1.
        waveFont = FontFactory.createStrokeFromAsset(activity.getFontManager(),
                new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA),
                activity.getAssets(), "frazzle.ttf", 60f, true, Color.WHITE, 1, Color.GRAY);
        waveFont.load();
        waveFont.prepareLetters("WAVE 1234567890".toCharArray());
    }
	
	private void loadGameAudio() {
    }

    private void loadMenuFonts() {
        FontFactory.setAssetBasePath("font/");
        ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Size 50 menu font; loadFinishFonts builds the same face at size 40 in a separate 256x256
        // texture.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "frazzle.ttf", 50f, true, Color.WHITE, 1, Color.GRAY);
        font.load();
    }

    private void loadFinishFonts() {
        FontFactory.setAssetBasePath("font/");
        ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        finishFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "frazzle.ttf", 40f, true, Color.WHITE, 1, Color.GRAY);
        finishFont.load();
    }
	
	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// 800x480 atlas with the logo at 0,0, loaded immediately so the splash can show before any
		// other loader runs.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "fenmelin_logo.jpg", 0,0);		
		splashTextureAtlas.load();
	}

    public void unloadSplashScreen() {
        splashTextureAtlas.unload();
        // Cleared so that nothing keeps using the region after its texture is freed;
        // loadSplashScreen recreates both.
        splash_region = null;
    }
	
	//---------------------------------------------
	// GETTERS AND SETTERS
	//---------------------------------------------
	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom) {
		// Writes to the shared instance; the stored references are what every loader and every
		// screen reading these fields depends on.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}
	
	// Getter for Singleton pattern
    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
