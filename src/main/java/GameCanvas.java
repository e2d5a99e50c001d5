/*
 * Provides a full-screen MIDP canvas base that holds shared drawing constants, translates device
 * key codes into the game's bit-flag key values, and manages one static MIDI Player for background
 * music. Music flows through checkTracks, which marks which resource files exist, then playTrack,
 * which replaces any running player; queueTrack and resumeTrack stop and later restart the current
 * track by way of pendingTrack. The static player, currentTrack, pendingTrack and loopTrack are
 * shared by every instance, and the audio methods need GameMidlet.instance to be set before they
 * run. Soft-key commands are fed back into keyPressed with the same codes that mapKey treats as
 * soft keys.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class GameCanvas extends Canvas implements CommandListener {
/************************************************************************************************************************************************/
	//vars
	public int cursorX = 0, cursorY = 140, cursorStep = 5, cursorPhase = 0, gridSize = 120, gridCount = 2;
	/**
	 * Six fixed points, each inner array holding an x value followed by a y value.
	 */
	public static final int cursorSpots[][] = { { 96, 96 }, { 203, 102 }, { 44, 150 },
			{ 171, 176 }, { 28, 20 }, { 158, 39 } };
	//useful colors
	public static final int colors[] = { 0x84525a, 0xe10052, 0xf7eb00, 0x37a3e2, 0x37a341,
			0xffa341, 0xffa3ff };
	/**
	 * Set by suspend and cleared by unsuspend; those are the only two methods here that change it.
	 */
	public boolean busy = false;
	//keys
	public boolean keysLocked = false;

/************************************************************************************************************************************************/
	public static final int points[][] = { { 41, 113 }, { 128, 113 }, { 107, 146 } };
	public static final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_SMALL),
			largeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_LARGE);
	/**
	 * Computed once from smallFont when the class loads, giving the distance in pixels from the
	 * top of a small-font line to its baseline.
	 */
	public static final int smallBaseline = smallFont.getBaselinePosition();
	//audio
	public static final String trackNames[] = {"Theme.mid", "Map.mid", "Game1.mid"};
	/**
	 * One flag for each entry of trackNames, at the same index; all are false until checkTracks
	 * runs, so playTrack plays nothing before that.
	 */
	public static boolean trackAvailable[] = new boolean[trackNames.length];
	public static boolean soundEnabled = true;
	/**
	 * The single player shared by all instances; playTrack, stopTrack and stopPlayer each stop,
	 * deallocate and close it before dropping the reference, so at most one player is held at a
	 * time.
	 */
	public static Player player;
	/**
	 * -1 means no track; playTrack sets it even when sound is off or the track is unavailable, so
	 * it holds the last request rather than what is audible.
	 */
	public static int currentTrack = -1;
	public static boolean loopTrack = false;
	public static Command leftCommand = null, rightCommand = null;
	/**
	 * Track saved by queueTrack for resumeTrack to restart; -1 means nothing is waiting.
	 */
	public static int pendingTrack = -1;
	
/************************************************************************************************************************************************/
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public GameCanvas(){
		// Full-screen mode gives paint the whole display area.
		setFullScreenMode( true );
	}
	
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void hideNotify(){ }
	
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final void checkTracks()
	//=================
	{
		for( int track = 0; track < trackNames.length; ++track ) {
			try {
				// Cleared first so that a missing resource or an exception leaves the track marked
				// unavailable.
				trackAvailable[track] = false;
				InputStream in = GameMidlet.instance.getClass()
						.getResourceAsStream( "/" + trackNames[track] );
				if( in != null ) {
					trackAvailable[track] = true;
					// The stream only tests that the resource is present; playTrack opens a fresh
					// stream when it actually plays the track.
					in.close();
				}
			} catch( Exception e ) {
				e.printStackTrace();
			}
		}
	}
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final void playTrack( final int track, final boolean loop )
	//================================================================
	{
		try {
			// Recorded before the soundEnabled check, so currentTrack reflects the last request
			// even when nothing is played.
			currentTrack = track;
			if( !soundEnabled ) return;
			// When the track is unavailable, any previous player keeps running untouched.
			if( trackAvailable[track] ) {
				// The old player is released before the new one is created, so only one MIDI
				// player holds device resources at a time.
				if( player != null ) {
					player.stop();
					player.deallocate();
					player.close();
					player = null;
				}
				player = Manager.createPlayer( GameMidlet.instance.getClass()
						.getResourceAsStream( "/" + trackNames[track] ),
						"audio/midi" );
				// A loop count of -1 makes the Player repeat indefinitely; loopTrack keeps the
				// choice so resumeTrack can restart with the same setting.
				if( loop ) player.setLoopCount( -1 );
				loopTrack = loop;
				player.start();
			}
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final void stopTrack()
	//===========================
	{
		try {
			if( player != null ) {
				player.stop();
				player.deallocate();
				player.close();
				player = null;
				currentTrack = -1;
			}
		} catch( Exception e ) {e.printStackTrace();}
	}
	
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final void queueTrack()
	//============================
	{
		if( player != null && player.getState() == Player.STARTED ) {
			// pendingTrack must be taken before stopPlayer runs, because stopPlayer resets
			// currentTrack to -1. Only a player in the STARTED state is queued, so a stopped or
			// finished track is not resumed later.
			pendingTrack = currentTrack;
			stopPlayer();
		}
	}
	
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final boolean resumeTrack()
	//================================
	{
		// Returns true when nothing is pending or when the restart leaves the player STARTED;
		// otherwise pendingTrack is kept so a later call can retry. For example, while
		// soundEnabled is false, playTrack returns before creating a player, player stays null and
		// this returns false.
		if( pendingTrack == -1 ) return true;
		playTrack( pendingTrack, loopTrack );
		if(	player != null && player.getState() == Player.STARTED ) {
			pendingTrack = -1;
			return true;
		}
		return false;
	}
	
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final void stopPlayer()
	//=============================
	{
		try {
			// Same release sequence as stopTrack, except that any exception is discarded without
			// being printed.
			if( player != null ) {
				player.stop();
				player.deallocate();
				player.close();
				player = null;
				currentTrack = -1;
			}
		} catch( Exception e ) {}
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * called when keyboard key pressed. maps the key to the game's key bit flags.
	 * game action is more intuitive but supports less keys. key code can be
	 * device specific.
	 */
	public final int mapKey(int keyCode) {
		// Explicit key codes are checked first so the number keys give the same flags on every
		// device. Each result is a single power-of-two flag; KEY_NUM5 gives 64, the same value
		// FIRE gives below, so both can be tested with one mask.
		if (keyCode == Canvas.KEY_NUM5) {
			return 64;
		} else if (keyCode == Canvas.KEY_NUM0) {
			return 8192;
		} else if (keyCode == -6) { // left soft key
			return 128;
		} else if (keyCode == -7) { // right soft key
			return 256;
		} else if (keyCode == Canvas.KEY_NUM2) {
			return 2;
		} else if (keyCode == Canvas.KEY_NUM8) {
			return 4;
		} else if (keyCode == Canvas.KEY_NUM4) {
			return 8;
		} else if (keyCode == Canvas.KEY_NUM6) {
			return 16;
		} else if (keyCode == Canvas.KEY_NUM1) {
			return 512;
		} else if (keyCode == Canvas.KEY_NUM3) {
			return 1024;
		} else if (keyCode == Canvas.KEY_NUM7) {
			return 2048;
		} else if (keyCode == Canvas.KEY_NUM9) {
			return 4096;
		} else if (keyCode == Canvas.KEY_STAR) {
			return 16384;
		}
		// Keys not matched above fall back to the device's game action, and any key whose action
		// is not listed returns 32.
		switch (getGameAction(keyCode)) {
		case UP:
			return 2;
		case LEFT:
			return 8;
		case RIGHT:
			return 16;
		case DOWN:
			return 4;
		case FIRE:
			return 64;
		case KEY_STAR:
			return 16384;
		default:
			return 32;
		}
	}

/************************************************************************************************************************************************/

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void paint(Graphics g) {
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final void suspend() {
		busy = true;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final void unsuspend() {
		busy = false;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final void lockKeys() {
		keysLocked = true;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public final void unlockKeys() {
		keysLocked = false;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void commandAction( Command c, Displayable src ) {
		// Routes the two soft-key Commands into keyPressed with -6 and -7, the codes mapKey turns
		// into 128 and 256, so command presses and raw soft-key presses follow one path. Any other
		// command is ignored.
		if( c == leftCommand ) {
			keyPressed( -6 );
		} else if( c == rightCommand ) {
			keyPressed( -7 );
		}
	}
}
