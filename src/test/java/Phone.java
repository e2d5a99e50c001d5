import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

//STARTS THE MIDLET ONCE WITH NO WINDOW, AS THE PHONE STARTS IT, AND GIVES ITS CANVAS
public final class Phone {
	public static final GameUtil start() throws InterruptedException {
		// the midlet starts only once; later calls reuse it
		if (GameMidlet.instance == null)
			Headless.main(new String[] { "--appclassloader", "system", "GameMidlet" });
		Display display = Display.getDisplay(GameMidlet.instance);
		// waits up to 5 seconds, 100 times 50 ms, and gives null if no canvas appears
		for (int i = 0; i < 100 && display.getCurrent() == null; i++)
			Thread.sleep(50);
		return (GameUtil) display.getCurrent();
	}
}
