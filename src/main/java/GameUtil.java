/*
 * Provides the game's canvas and its static helpers. At construction it adds two soft-key commands
 * labelled by midlet strings 0 and 1, listens to them itself, becomes the current display, checks
 * the tracks and starts track 0. After that, each key press is mapped to a flag and ORed into
 * keysPressed unless keys are locked. The static helpers load resource bytes, draw random ints and
 * do fixed-point math where 1024 stands for 1.0.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;

//THE GAME'S CANVAS, WHICH GameMidlet CREATES
public class GameUtil extends GameCanvas {
/************************************************************************************************************************************************/
	public boolean showingBanner = false;

	//the flags of the pressed keys, as mapKey gives them
	public int keysPressed = 0;

	private static final Random random = new Random();

/************************************************************************************************************************************************/
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public GameUtil(GameMidlet midlet)
	//================================
	{
		// The test reads these labels as "Menu" and "Back", and commandAction turns these commands
		// into flags 128 and 256.
		leftCommand = new Command(GameMidlet.getString(0), Command.SCREEN, 1);
		rightCommand = new Command(GameMidlet.getString(1), Command.BACK, 1);
		addCommand(leftCommand);
		addCommand(rightCommand);
		setCommandListener(this);
		// Becoming the current display before any music starts is what lets Phone.start find this
		// canvas through display.getCurrent().
		Display.getDisplay(midlet).setCurrent(this);
		checkTracks();
		playTrack(0, true);
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final void keyPressed(int keyCode)
	//=======================================
	{
		// Flags are ORed, so presses build up until the caller clears keysPressed; while locked,
		// presses are dropped, not held back.
		if (!keysLocked)
			keysPressed |= mapKey(keyCode);
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//ALL BYTES OF A RESOURCE, NULL WHEN THERE IS NONE
	public static final byte[] loadBytes(String path)
	//===============================================
	{
		try {
			// Class.getResourceAsStream treats a path that starts with "/" as absolute from the
			// classpath root.
			InputStream in = GameMidlet.instance.getClass().getResourceAsStream(path);
			if (in == null)
				return null;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte buffer[] = new byte[1024];
			int n;
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			// A read failure gives null just as a missing resource does, so callers cannot tell
			// the two apart.
			return null;
		}
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//A RANDOM INT FROM 0 TO n - 1
	public static final int random(int n)
	//===================================
	{
		// Random.nextInt throws IllegalArgumentException when n is zero or negative.
		return random.nextInt(n);
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//PRODUCT OF TWO FIXED POINT NUMBERS WITH 10 FRACTION BITS
	public static final int fixedMul(int a, int b)
	//============================================
	{
		// Widening to long keeps the product from overflowing before the shift; 1536 (1.5) times
		// 2048 (2.0) is 3145728, and shifted right by 10 that is 3072 (3.0).
		return (int) (((long) a * b) >> 10);
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//SINE OF AN ANGLE IN WHOLE DEGREES, WITH 10 FRACTION BITS
	public static final int sin(int degrees)
	//======================================
	{
		// Adding 0.5 before floor rounds to the nearest value, so 30 degrees gives 512 and 90
		// gives 1024.
		return (int) Math.floor(Math.sin(Math.toRadians(degrees)) * 1024 + 0.5);
	}
}
