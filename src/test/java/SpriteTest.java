/*
 * Checks that split cuts an image into equal tiles that each draw only their own pixels and leave
 * the clip as it was, and that a Sprite loads its image resource.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SpriteTest {
	@Test
	public void splitGivesTilesThatDrawTheirOwnPart() throws Exception {
		Phone.start();
		// A 4 by 1 image, red on the left half and blue on the right.
		int pixels[] = { 0xffff0000, 0xffff0000, 0xff0000ff, 0xff0000ff };
		// Splitting by 2 by 1 gives two 2 by 1 tiles; the second holds the blue half.
		Sprite tiles[] = new Sprite(Image.createRGBImage(pixels, 4, 1, false)).split(2, 1);
		assertEquals(2, tiles.length);
		assertEquals(2, tiles[1].width);
		assertEquals(1, tiles[1].height);
		Image screen = Image.createImage(4, 1);
		Graphics g = screen.getGraphics();
		tiles[1].drawClipped(g, 2, 0);
		int drawn[] = new int[4];
		screen.getRGB(drawn, 0, 4, 0, 0, 4, 1);
		// A new mutable image starts white, so only the two pixels the blue tile covers change.
		assertArrayEquals(new int[] { 0xffffffff, 0xffffffff, 0xff0000ff, 0xff0000ff }, drawn);
		// After drawClipped the clip is back to the screen's full width of 4.
		assertEquals(4, g.getClipWidth());
	}

	@Test
	public void spriteLoadsItsImageResource() throws Exception {
		Phone.start();
		Sprite sprite = new Sprite("/red.png");
		assertEquals(6, sprite.width);
		assertEquals(4, sprite.height);
		// A missing resource leaves image null instead of throwing.
		assertNull(new Sprite("/missing.png").image);
	}
}
