/*
 * Checks music in GameCanvas's static state. Because that state is shared and the methods run in
 * name order, the first test sees it as startup left it.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

//the first test sees the music as the start left it
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MusicTest {
	@Test
	public void atStartTheThemePlaysThenTracksSwitch() throws Exception {
		Phone.start();
		// After startup, all three tracks are marked available.
		assertArrayEquals(new boolean[] { true, true, true }, GameCanvas.trackAvailable);
		assertEquals(0, GameCanvas.currentTrack);
		assertEquals(Player.STARTED, GameCanvas.player.getState());
		Player theme = GameCanvas.player;
		// Waits up to 40 times 50 ms, two seconds, for the theme's media time to advance.
		for (int i = 0; i < 40 && theme.getMediaTime() <= 0; i++)
			Thread.sleep(50);
		assertTrue("the theme's sequence runs", theme.getMediaTime() > 0);
		GameCanvas.playTrack(1, true);
		// Switching tracks makes a new Player rather than reusing the theme's.
		assertNotSame(theme, GameCanvas.player);
		assertEquals(1, GameCanvas.currentTrack);
		assertEquals(Player.STARTED, GameCanvas.player.getState());
	}

	@Test
	public void queuedTrackResumesAndStoppedTrackLeavesNoPlayer() throws Exception {
		Phone.start();
		GameCanvas.playTrack(2, true);
		// Queueing releases the player but keeps the track as pending; resumeTrack then returns
		// true, plays it and resets pending to -1.
		GameCanvas.queueTrack();
		assertNull(GameCanvas.player);
		assertEquals(2, GameCanvas.pendingTrack);
		assertTrue(GameCanvas.resumeTrack());
		assertEquals(2, GameCanvas.currentTrack);
		assertEquals(Player.STARTED, GameCanvas.player.getState());
		assertEquals(-1, GameCanvas.pendingTrack);
		GameCanvas.stopTrack();
		assertNull(GameCanvas.player);
		assertEquals(-1, GameCanvas.currentTrack);
	}

	@Test
	public void withSoundOffATrackIsOnlyNoted() throws Exception {
		Phone.start();
		GameCanvas.stopTrack();
		GameCanvas.soundEnabled = false;
		try {
			GameCanvas.playTrack(1, false);
			assertEquals(1, GameCanvas.currentTrack);
			assertNull(GameCanvas.player);
		} finally {
			// Restored in finally so that later tests still get sound if the assertions fail.
			GameCanvas.soundEnabled = true;
		}
	}
}
