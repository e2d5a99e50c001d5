/*
 * Checks that startup shows the canvas and loads exactly two strings, and how getFormatted fills
 * %U placeholders.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
	@Test
	public void startShowsTheCanvasWithTheStrings() throws Exception {
		assertNotNull(Phone.start());
		assertArrayEquals(new String[] { "Menu", "Back" }, GameMidlet.strings);
	}

	@Test
	public void eachPlaceholderTakesTheNextParameter() throws Exception {
		Phone.start();
		String[] loaded = GameMidlet.strings;
		// A temporary string table, restored in finally so other tests still see the loaded
		// strings.
		GameMidlet.strings = new String[] { "%U of %U", "Menu" };
		try {
			assertEquals("1 of 2", GameMidlet.getFormatted(0, new String[] { "1", "2" }));
			// A placeholder with no parameter left stays as literal %U.
			assertEquals("1 of %U", GameMidlet.getFormatted(0, new String[] { "1" }));
			// A string with no placeholder ignores the parameters.
			assertEquals("Menu", GameMidlet.getFormatted(1, new String[] { "x" }));
		} finally {
			GameMidlet.strings = loaded;
		}
	}
}
