/*
 * Starts the application: the MIDlet publishes itself as a static instance, loads the string table
 * from a bundled resource, then builds the game object. Strings are read once into a static array
 * and fetched by index, and getFormatted fills each %U placeholder in turn with the supplied
 * parameters.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {

	/************************************************************************************************************************************************/
	public static GameMidlet instance;
	
	public static String[] strings;
/************************************************************************************************************************************************/

	private GameUtil game;

/************************************************************************************************************************************************/
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public GameMidlet() {
		// Must come before loadStrings, which calls instance.getClass() to open the resource;
		// GameUtil is created last so the strings are already loaded when it is constructed.
		instance = this;
		loadStrings("/lang.dat");
		game = new GameUtil(this);
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final void startApp() {
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final void pauseApp() {
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final void destroyApp(boolean unconditional) {
		game.showingBanner = false;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//GET THE STRINGS FROM STORAGE
	public static final void loadStrings(String path) 
	//========================================
	{
		try {
			InputStream in = instance.getClass().getResourceAsStream(path);
			DataInputStream dis = new DataInputStream(in);

			// The resource holds an int count followed by that many readUTF strings. Any
			// exception, including a missing resource, is swallowed, which leaves strings null or
			// only partly filled.
			int len = dis.readInt();
			strings = new String[len];

			for (int i = 0; i < strings.length; i++)
				strings[i] = dis.readUTF();
		} catch (Exception e) {
		}
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//GET A STRING REFERENCE
	public static final String getString(int index) 
	//=======================================
	{
		// Throws if strings is null or the index is out of range; there is no fallback text.
		return strings[index];
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final String getFormatted(int index, String[] params)
	//==========================================================
	{
		String str = getString(index);

		// Each parameter replaces the first remaining %U, so placeholders fill left to right: "%U
		// of %U" with {"3", "5"} gives "3 of 5", and parameters left over once no %U remains
		// change nothing.
		if (params.length == 1)
			str = replace(str, "%U", params[0]);
		else
			for (int j = 0; j < params.length; j++)
				str = replace(str, "%U", params[j]);

		return str;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	//REPLACE
	public static final String replace(String str, String a, String b)
	//=========================================================
	{
		String result = null;

		//IF THE PARAMETER ISN'T FOUND THEN JUST LEAVE THE ORIGINAL STRING
		int startIndex = str.indexOf(a);
		// Only the first occurrence is replaced; replace("a-b-c", "-", "+") returns "a+b-c".
		if (startIndex != -1)
			result = str.substring(0, startIndex) + b
					+ str.substring(startIndex + a.length());
		else
			result = str;

		return result;
	}
}
