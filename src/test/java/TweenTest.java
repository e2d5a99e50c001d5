/*
 * Checks that a linear Tween ends exactly on its target and that a sine Tween moves as traced
 * below and restarts.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class TweenTest {
	@Test
	public void linearTweenStopsExactlyAtItsEnd() {
		Tween tween = new Tween(0);
		tween.start(0, 0, 10, 5, 3, 1);
		// Ten updates are enough; the loop stops as soon as done is set.
		for (int i = 0; i < 10 && !tween.done; i++)
			tween.update();
		assertTrue(tween.done);
		assertEquals(10, tween.screenX);
		assertEquals(5, tween.screenY);
	}

	@Test
	public void sineTweenRisesWrapsSwingsAroundItsStartAndRestarts() throws Exception {
		Phone.start();
		Tween tween = new Tween(3);
		tween.setFrames(new Sprite(Image.createImage(8, 8)));
		tween.start(100, 20, 100, -60, 80, 1);
		int left = 100, right = 100;
		for (int i = 1; !tween.done; i++) {
			tween.update();
			// y falls by one per update from 20 to -9 at i = 29, then jumps to 341 - i, which is
			// 311 at i = 30, and keeps falling.
			assertEquals(i < 30 ? 20 - i : 341 - i, tween.screenY);
			left = Math.min(left, tween.screenX);
			right = Math.max(right, tween.screenX);
		}
		// x swings up to 15 on either side of its start of 100.
		assertEquals(85, left);
		assertEquals(115, right);
		// Restarting puts x back at 100 and clears done, so the next update runs.
		tween.start(100, 20, 100, -60, 80, 1);
		assertEquals(100, tween.screenX);
		tween.update();
		assertFalse(tween.done);
	}
}
