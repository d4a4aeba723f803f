/*
 * Keeps the application's global state in static fields and drives it. init loads fonts, texts,
 * scores, settings, music and application properties once, then opens the first menu. gameLoop
 * runs each frame: it measures elapsed time and ticks and renders the app data when gameState is
 * 4. It then advances and renders the current menu screen and passes queued key and pointer events
 * to it. Last, a finished screen is replaced by the overlay screen or its parent. A landscape
 * display instead gets only a warning message.
 */
package unnamed;

import baltorogames.system.Application;

import java.util.Random;
import java.util.Vector;

/**
 * Main game class: startup, game state and the per-frame loop.
 */
public final class GameMain
{
	private static String message = new String();
	public static int screenWidth;
	public static int screenHeight;
	public static boolean touchScreen = false;
	public static GameFont mainFont = null;
	private static GameFont altFont = null;
	private static GameFont fallbackFont = null;
	public static TextTable texts = null;
	public static MusicPlayer music = new MusicPlayer();
	public static boolean localeUnset;
	public static int softKeyLeft = -6;
	public static int softKeyRight = -7;
	private static boolean initDone = false;
	private static long timeMark = 0L;
	public static boolean upsellEnabled = false;
	private static String upsellUrl = null;
	public static boolean demoEnabled = false;
	private static boolean hasPendingAction = false;
	private static boolean isPaused = false;
	private static boolean hasQuit = false;
	private static String demoUrl = null;
	public static int pendingScreenId = -1;
	public static int currentScreenId = -1;
	private static boolean firstRun = false;
	/**
	 * True until the first init call completes; later init calls only restore visibility and
	 * music.
	 */
	private static boolean needsInit = true;
	public static boolean suspended = false;
	private static Random random = new Random();
	private static boolean firstFrame = true;
	public static boolean ready = false;
	private static AppData appData;


	private static long frameStart;

	private static long gameTime ;

	/**
	 * 3 is the menu-ready state, which isStateReady tests; the loop ticks and renders the app data
	 * only in state 4.
	 */
	public static int gameState = 3;
	private static long fpsStart = 0L;
	private static int frameCounter = 0;
	public static int fps = 0;
	private static long frameDelta = 0L;
	private static Vector landscapeWarning = new Vector();

	public static final long now()
	{
		return System.currentTimeMillis();
	}

	public static final void setStateReady() {
		gameState = 3;
	}

	public static final boolean isStateReady() {
		if (gameState == 3) {
			return true;
		}
		return false;
	}

	/**
	 * Ids outside 0 to 2 give null; init points all three fonts at the same loaded font.
	 */
	public static final GameFont getFont(int fontId) {
		switch (fontId) {
		case 0:
			return mainFont;
		case 1:
			return altFont;
		case 2:
			return fallbackFont;
		}
		return null;
	}

	public static final AppData getAppData() {
		return appData;
	}

	public static final boolean isLandscape() {
		return screenWidth > screenHeight;
	}

	public static final void showTitle() {
		gameState = 3;
		TitleScreen titleScreen = new TitleScreen();
		MenuScreen.setCurrentScreen(titleScreen);
	}

	public static final void showSoundPrompt() {
		SoundMenu soundMenu;
		soundMenu = new SoundMenu(texts.getText(TextIds.language, "GAME_TITLE"), texts.getText(TextIds.language, "TID_ENABLE_SOUND"), 0, "/sndTube", 1, 100L);
		MenuScreen.setCurrentScreen(soundMenu);
	}

	public static final void showMainMenu() {
		MainMenu mainMenu = new MainMenu();
		MenuScreen.setCurrentScreen(mainMenu);
	}

	public static final void init() {
		if (needsInit) {
			mainFont = new GameFont();
			mainFont.load("/font.txt");
			altFont = mainFont;
			fallbackFont = mainFont;
			// A fixed seed makes the random sequence the same on every run.
			random.setSeed(10000000L);
			GameImage.setOrigin(0, 0);
			TextIds.initTextIds();
			HighScores.load();
			Settings.load();
			music.init();
			// A missing locale property yields the "NULL" marker, which marks a first run and
			// opens the language menu.
			String localeTag = Application.getInstance().getProperty("Glu-Locale", "NULL");
			if (localeTag.compareTo("NULL") == 0) {
				localeUnset = true;
				firstRun = true;
			} else {
				localeUnset = false;
				firstRun = false;
				// Unknown tags keep language 0; "de", for example, selects 2.
				TextIds.language = 0;
				if (localeTag.compareTo("en") == 0) {
					TextIds.language = 0;
				}
				if (localeTag.compareTo("fr") == 0) {
					TextIds.language = 1;
				}
				if (localeTag.compareTo("de") == 0) {
					TextIds.language = 2;
				}
				if (localeTag.compareTo("it") == 0) {
					TextIds.language = 3;
				}
				if (localeTag.compareTo("es") == 0) {
					TextIds.language = 4;
				}
				if (localeTag.compareTo("pt") == 0) {
					TextIds.language = 5;
				}
			}
			// Texts are loaded after the language is chosen, so they come in that language.
			texts = TextTable.load("/gameTexts.EEE", TextIds.language);
			// Upsell and demo stay enabled only when their URL property is also present.
			upsellEnabled = Application.getInstance().getProperty("Glu-Upsell-Enabled", false);
			if (upsellEnabled) {
				upsellUrl = Application.getInstance().getProperty("Glu-Upsell-URL", null);
				if (upsellUrl == null) {
					upsellEnabled = false;
				}
			}
			demoEnabled = Application.getInstance().getProperty("Glu-Demo-Enabled", false);
			if (demoEnabled) {
				demoUrl = Application.getInstance().getProperty("Glu-Demo-URL", null);
				if (demoUrl == null) {
					demoEnabled = false;
				}
			}
			MenuImages.loadMenuImages();
			frameStart = System.currentTimeMillis();
			gameTime = 0L;
			ready = true;
			needsInit = false;
			if (firstRun) {
				MenuScreen.setCurrentScreen(new LanguageMenu());
			} else {
				showSoundPrompt();
			}
		} else {
			// Later calls mark the application visible and resume music, except on its first show,
			// which this call then clears.
			Application.instance.visible = true;
			if (music != null && !Application.instance.firstShow) {
				music.resume();
			}
			Application.instance.firstShow = false;
		}
		suspended = false;
	}

	public static final int loadApp() {
		appData = new EngineLoader();
		// A result of 0 means loading failed and leaves gameState unchanged; any other result sets
		// it to 3.
		if (appData.load() == 0) {
			return 0;
		}
		System.out.println("ApplicationData.loadApp()... OK");
		gameState = 3;
		return 1;
	}

	public static final void setSuspended() {
		suspended = true;
	}

	public static final void playMenuMusic() {
		if (TextIds.soundOn) {
			// State 3 plays the main-menu tune; any other state plays the in-game tune.
			if (isStateReady()) {
				music.play("/mainmenu.mid");
			} else {
				music.play("/galaxy_3.mid");
			}
		}
	}

	public static final void playGameMusic() {
		if (TextIds.soundOn) {
			music.play("/galaxy_3.mid");
		}
	}

	public static final void resume() {
		suspended = false;
		if (!needsInit) {
			playMenuMusic();
		}
	}

	public static final void releaseResources() {
		TextIds.releaseTextIds();
		HighScores.save();
		Settings.unload();
		if (music != null) {
			music.stop();
		}
	}

	public static final void clearReady() {
		ready = false;
	}


	public static final void gameLoop()
	{
		screenWidth = Application.instance.getWidth();
		screenHeight = Application.instance.getHeight();
		// A display wider than tall is not run. The dimensions are swapped, the event frame is
		// begun and ended without polling, and the wrapped no-landscape message is drawn centred
		// near the top of a cleared screen.
		if (isLandscape()) {
			EventQueue.beginFrame();
			EventQueue.endFrame();
			screenHeight = Application.instance.getWidth();
			screenWidth = Application.instance.getHeight();
			// A LandscapeScreen is placed only when no screen is current and the state is not 3.
			if (gameState != 3 && MenuScreen.getCurrentScreen() == null) {
				LandscapeScreen landscapeScreen = new LandscapeScreen();
				landscapeScreen.setParent(null);
				MenuScreen.setCurrentScreen(landscapeScreen);
			}
			Draw.setColor(0);
			Draw.setClip(0, 0, screenHeight, screenWidth);
			Draw.fillScreen(0, 0, screenHeight, screenWidth);
			String landscapeMsg = texts.getText(TextIds.language, "ID_NO_LANDSCAPE");
			landscapeWarning = TextRenderer.wrap(landscapeMsg, mainFont.formatText("+"), screenHeight, 0);
			int lineHeight = mainFont.getLineHeight();
			for (int i = 0; i < landscapeWarning.size(); ++i) {
				TextRenderer.drawText((String)landscapeWarning.elementAt(i), screenHeight / 2, lineHeight * i, 17, 0);
			}
			Draw.flush();
			return;
		}
		++frameCounter;
		// fps becomes the frame count of the last window of at least one second.
		if (System.currentTimeMillis() - fpsStart >= 1000L) {
			fps = frameCounter;
			fpsStart = System.currentTimeMillis();
			frameCounter = 0;
		}
		long frameNow;
		if (firstFrame) {
			firstFrame = false;
			gameTime = 0L;
			long now = System.currentTimeMillis();
			frameStart = now;
			frameNow = now;
			// On the first frame the delta is 0, so the game time does not jump at start.
			frameDelta = now - frameStart;
		} else {
			frameNow = now();
			frameDelta = frameNow - frameStart;
			// Deltas are capped at 100 ms, so a 450 ms stall advances the game by only 100 ms.
			if (frameDelta > 100L) {
				frameDelta = 100L;
			}
		}
		gameTime += frameDelta;
		frameStart = frameNow;
		if (!suspended) {
			if (!suspended) {
				if (appData != null && gameState == 4) {
					appData.tick((int)frameDelta);
				}
				if (MenuScreen.getCurrentScreen() != null) {
					// Every frame the screen's layout is reset and onLoad is run again before
					// advance, which takes seconds: a 40 ms delta gives 0.04.
					MenuScreen.getCurrentScreen().resetLayout();
					MenuScreen.getCurrentScreen().onLoad();
					MenuScreen.getCurrentScreen().advance(frameDelta / 1000.0f);
				}
				// The draw order is render queue, app data, current screen, message text and
				// effects, then a single flush.
				RenderQueue.process();
				if (appData != null && gameState == 4) {
					appData.render();
				}
				if (MenuScreen.getCurrentScreen() != null) {
					MenuScreen.getCurrentScreen().render();
				}
				if (message != null && message.length() > 0) {
					TextRenderer.drawText(message, screenWidth >> 1, screenHeight >> 1, 3, 0);
				}
				Effects.update();
				Draw.flush();
			} else {
				frameStart = System.currentTimeMillis();
				gameTime = 0L;
				if (MenuScreen.getCurrentScreen() != null) {
					MenuScreen.getCurrentScreen().resetLayout();
					MenuScreen.getCurrentScreen().onLoad();
					MenuScreen.getCurrentScreen().advance(frameDelta / 1000.0f);
				}
				if (MenuScreen.getCurrentScreen() != null) {
					MenuScreen.getCurrentScreen().render();
				}
				if (message != null && message.length() > 0) {
					TextRenderer.drawText(message, screenWidth >> 1, screenHeight >> 1, 3, 0);
				}
				Draw.flush();
			}
		} else {
			// While suspended nothing is drawn and the frame clock restarts, so the first frame
			// after resuming measures from now.
			frameStart = System.currentTimeMillis();
			gameTime = 0L;
		}
		GeometryUtil key = null;
		// Each key is peeked, given to the current screen and only then removed, so every key is
		// consumed even when no screen is current.
		while ((key = EventQueue.pollKey(false)) != null) {
			if (MenuScreen.getCurrentScreen() != null) {
				MenuScreen.getCurrentScreen().handleKeyEvent(key);
			}
			EventQueue.removeKey();
		}
		EventQueue.beginFrame();
		PointerEvent pointer = null;
		while ((pointer = EventQueue.pollPointer(false)) != null) {
			boolean screenHandled = false;
			if (MenuScreen.getCurrentScreen() != null) {
				screenHandled = MenuScreen.getCurrentScreen().handlePointerEvent(pointer);
			}
			// A pointer reaches the app data only if the screen did not consume it and there is no
			// screen or it is disabled.
			if (!screenHandled && appData != null && (MenuScreen.getCurrentScreen() == null || !MenuScreen.getCurrentScreen().isEnabled())) {
				appData.handleEvent(pointer);
			}
			EventQueue.removePointer();
		}
		EventQueue.endFrame();
		// A finished screen gives way to a waiting overlay if there is one, otherwise to its
		// parent, which is told through onEnter; a null parent leaves no screen current.
		if (MenuScreen.getCurrentScreen() != null && MenuScreen.getCurrentScreen().isFinished()) {
			MenuScreen.getCurrentScreen().resetFinished();
			if (MenuScreen.getOverlayScreen() != null) {
				MenuScreen.setCurrentScreen(MenuScreen.getOverlayScreen());
				MenuScreen.setOverlayScreen(null);
			} else {
				MenuScreen parent = MenuScreen.getCurrentScreen().getParent();
				MenuScreen.setCurrentScreen(parent);
				if (parent != null) {
					parent.onEnter();
				}
			}
		}
	}
}
