/*
 * Wraps an LCDUI image, either a whole picture or a rectangular tile cut from a shared sheet, and
 * draws it. split builds tile sprites that share the parent image and differ only in width, height
 * and pixel offset. drawClipped and drawAnchored clip to that rectangle, shift the image by the
 * offset so only the tile shows, then restore the previous clip, while draw paints the whole
 * image.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//IS A SPRITE
public final class Sprite {
	/** Sprite image. */
	public Image image;

	/** The width and height of the sprite. */
	public short width, height;

	//used to determine which portion of the main image this sprite should access
	private int offsetX, offsetY;

	public Sprite(String path) 
	//========================
	{
		byte data[] = GameUtil.loadBytes( path );
		// A decode failure is caught and printed, leaving image null and width and height at 0.
		try {
			image = Image.createImage( data, 0, data.length );
			width = (short)image.getWidth();
			height = (short)image.getHeight();
		} catch( Exception e ) {
			System.out.println( "cant load " + path );
			System.out.println( e );
		}
	}

	public Sprite(Image img) {
		try {
			image = img;
			width = (short) image.getWidth();
			height = (short) image.getHeight();
		} catch (Exception e) {
			System.out.println("cant load " + img);
			System.out.println(e);
		}
	}

	public Sprite(Sprite sprite, int tx, int ty, int w, int h)
	//========================================================
	{
		width = (short) w;
		height = (short) h;

		image = sprite.image;
		// Tile coordinates become pixel offsets: tx = 2 with w = 16 gives offsetX = 32.
		offsetX = tx * w;
		offsetY = ty * h;
	}

	/** Splits the sprite into tiles of the given width and height. */
	public final Sprite[] split(int tileWidth,
								int tileHeight)
	//===================================
	{
		// Integer division drops partial tiles: a 100-pixel-wide image cut into 32-pixel tiles
		// yields 3 columns and leaves the last 4 pixels unused. Tiles are ordered row by row.
		int hTiles = width / tileWidth;
		int vTiles = height / tileHeight;

		Sprite sprites[] = new Sprite[hTiles * vTiles];

		int n = 0;
		for (int y = 0; y < vTiles; y++)
			for (int x = 0; x < hTiles; x++)
				sprites[n++] = new Sprite(this, x, y, tileWidth, tileHeight);

		return sprites;
	}

	//draw clipped (clipping off PORTION of the source image)
	public final void drawClipped(Graphics g, int x, int y)
	//=====================================================
	{
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();

		// setClip replaces the current clip rather than intersecting it, which is why the old clip
		// is saved first and restored afterwards.
		g.setClip(x, y, width, height);
		g.drawImage(image, x - offsetX, y - offsetY, Graphics.LEFT
				| Graphics.TOP);
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	//draw anchored (clipping off WHOLE SPRITE)
	public final void drawAnchored(Graphics g, int x, int y, int anchor)
	//==================================================================
	{
		int ax = 0;
		int ay = 0;

		// BOTTOM takes precedence, and VCENTER applies only when TOP is not set; BOTTOM|HCENTER
		// for a 20x30 sprite at (100,100) puts its top-left corner at (90,70).
		if ((anchor & Graphics.BOTTOM) != 0)
			ay = -height;
		else if ((anchor & Graphics.TOP) == 0 && (anchor & Graphics.VCENTER) != 0)
			ay = -(height / 2);

		if ((anchor & Graphics.HCENTER) != 0)
			ax = -(width / 2);
		else if ((anchor & Graphics.RIGHT) != 0)
			ax = -width;

		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();

		g.setClip(x + ax, y + ay, width, height);

		g.drawImage(image, x - offsetX + ax, y - offsetY + ay,
				Graphics.LEFT | Graphics.TOP);

		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	//draw unclipped
	public final void draw(Graphics g, int x, int y) 
	//==============================================
	{	
		// Ignores offsetX, offsetY, width and height, so on a tile sprite it paints the whole
		// sheet.
		g.drawImage(image, x, y, Graphics.LEFT | Graphics.TOP);
	}
}
