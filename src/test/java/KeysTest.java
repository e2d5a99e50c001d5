/*
 * Checks that keyPressed maps each listed key code to one flag, that the two soft-key commands set
 * flags like codes -6 and -7 do, and that locked keys set nothing.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class KeysTest {
	@Test
	public void keysAndSoftKeyCommandsSetTheirFlags() throws Exception {
		GameUtil game = Phone.start();
		// Holds key codes paired by index with the flags expected in the next array.
		int codes[] = { Canvas.KEY_NUM5, Canvas.KEY_NUM2, -6, -7, Canvas.KEY_POUND };
		int flags[] = { 64, 2, 128, 256, 32 };
		for (int i = 0; i < codes.length; i++) {
			// Clearing first means the check sees only this key's flag.
			game.keysPressed = 0;
			game.keyPressed(codes[i]);
			assertEquals(flags[i], game.keysPressed);
		}
		assertEquals("Menu", GameCanvas.leftCommand.getLabel());
		assertEquals("Back", GameCanvas.rightCommand.getLabel());
		game.keysPressed = 0;
		game.commandAction(GameCanvas.leftCommand, game);
		assertEquals(128, game.keysPressed);
		game.commandAction(GameCanvas.rightCommand, game);
		// The second command adds its flag on top of the first, because flags are ORed rather than
		// replaced.
		assertEquals(128 | 256, game.keysPressed);
	}

	@Test
	public void lockedKeysSetNothingUntilUnlocked() throws Exception {
		GameUtil game = Phone.start();
		game.keysPressed = 0;
		game.lockKeys();
		game.keyPressed(Canvas.KEY_NUM5);
		assertEquals(0, game.keysPressed);
		game.unlockKeys();
		game.keyPressed(Canvas.KEY_NUM5);
		assertEquals(64, game.keysPressed);
	}
}
