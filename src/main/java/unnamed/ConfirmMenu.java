/*
 * Shows a wrapped full-version question above two stacked buttons, No (id 200) and Yes (id 201),
 * and tracks the chosen one in selectedIndex. Up and down keys toggle the selection, and fire and
 * the left soft key act on it. No returns to the title screen, and Yes sends a platform request
 * for the demo URL application property. A touch released over either button acts the same way
 * through activateItem.
 */
package unnamed;

import baltorogames.system.Application;

import java.util.Vector;

/**
 * Full-version confirmation dialog with No/Yes buttons.
 */
public final class ConfirmMenu extends TiledScreen
{
	/**
	 * Index 0 is No and 1 is Yes; the key handlers find a button by adding this index to 200, so
	 * the ids must stay consecutive.
	 */
	private int selectedIndex = 0;
	private Vector lines = null;

	public ConfirmMenu() {
		this.addButtons(MenuImages.okButton, MenuImages.okButtonSelected,
				MenuImages.backButton, MenuImages.backButtonSelected);
		// Wrapped to the screen width less 20 pixels; paintContent draws one row per element of
		// this vector.
		lines = TextRenderer.wrap(GameMain.texts.getText(TextIds.language, "ID_GET_FULL_VERSION_HEADER"), "+",
				GameMain.screenWidth - 20, 0);
		int centerX = (GameMain.screenWidth / 2) - (MenuImages.buttonNormal.getWidth() / 2);
		int baseY = (GameMain.screenHeight / 2) + MenuImages.buttonNormal.getHeight();
		MenuButton btn1 = new MenuButton(centerX, baseY, MenuImages.buttonNormal, MenuImages.buttonSelected, MenuImages.buttonNormal, 200);
		btn1.setText(GameMain.texts.getText(TextIds.language, "ID_NO"));
		this.addItem(btn1);
		centerX = (GameMain.screenWidth / 2) - (MenuImages.buttonNormal.getWidth() / 2);
		// 4 * h / 2 puts Yes two button heights below the centre, one height below No.
		baseY = (GameMain.screenHeight / 2) + 4 * MenuImages.buttonNormal.getHeight() / 2;
		MenuButton btn2 = new MenuButton(centerX, baseY, MenuImages.buttonNormal, MenuImages.buttonSelected,
				MenuImages.buttonNormal, 201);
		btn2.setText(GameMain.texts.getText(TextIds.language, "ID_YES"));
		this.addItem(btn2);
		selectedIndex = 0;
		this.findItem(200).setSelected(true);
	}

	public final void onLoad() {
		this.scrollY = 0;
		this.scrollLimit = this.height;
	}

	/**
	 * The question stands in the screen's upper half, its last line just above the buttons.
	 */
	public final void paintContent() {
		int lineH = GameMain.getFont(0).getLineHeight();
		int startX = GameMain.screenWidth / 2;
		// The block starts lines.size() rows above the centre: 3 lines of 12 px on a 320-high
		// screen start at y 124 and end at 160.
		int startY = GameMain.screenHeight / 2 - lineH * lines.size();
		Draw.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
		for (int i = 0; i < lines.size(); i++) {
			int ly = startY + i * lineH + 0;
			// Rows whose top falls off the screen are skipped.
			if (ly >= 0 && ly <= GameMain.screenHeight) {
				TextRenderer.drawText((String) lines.elementAt(i),
						startX, ly, 17, 0);
			}
		}
		Draw.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
	}

	public final boolean onRightSoftKey() {
		MenuScreen.setCurrentScreen(new TitleScreen());
		return true;
	}

	public final boolean onLeftSoftKey() {
		// No (index 0) returns to the title screen; Yes asks the phone to open the full version's page.
		if (selectedIndex == 0) {
			this.onRightSoftKey();
		} else {
			try {
				Application.getInstance().platformRequest(Application.getInstance().getProperty("Glu-Demo-URL", ""));
			} catch (Exception ex) {
				Log.log(4, "platformRequest: " + ex);
			}
		}
		return true;
	}

	public final boolean onUpKey() {
		// 1 - index toggles between 0 and 1, so with two buttons up and down do the same thing.
		selectedIndex = 1 - selectedIndex;
		this.unpressAll();
		this.findItem(200 + selectedIndex).setSelected(true);
		return true;
	}

	public final boolean onDownKey() {
		selectedIndex = 1 - selectedIndex;
		this.unpressAll();
		this.findItem(200 + selectedIndex).setSelected(true);
		return true;
	}

	public final boolean onFireKey() {
		return this.onLeftSoftKey();
	}

	public final boolean activateItem(int pressedId, boolean pressedState) {
		if (pressedState) {
			// A press first clears earlier press states, so only the touched button shows pressed.
			this.unpressAll();
		}
		// When the superclass handles the id, selectedIndex follows whichever button it left
		// selected.
		if (super.activateItem(pressedId, pressedState)) {
			if (this.findItem(200).isSelected()) {
				selectedIndex = 0;
			} else if (this.findItem(201).isSelected()) {
				selectedIndex = 1;
			}
			return true;
		}
		// An unhandled release over No or Yes acts like the left soft key, using the current
		// selectedIndex.
		if (!pressedState) {
			this.unselectAll();
			if (pressedId >= 200 && pressedId <= 201) {
				return this.onLeftSoftKey();
			}
		}
		return false;
	}
}
