import javax.microedition.lcdui.Graphics;

public final class Tween {
	/** The type of tweening. */
	public int type;

	/** The frames drawn for this tween. */
	public Sprite frames[];

	/** Screen position */
	public int screenX, screenY;

	/** Current frame */
	public int frameIndex, frameCount;

	/** The fixed point equivalents of the `screen' values. */
	public int fixedX, fixedY;

	/** Motion ending point. */
	public int endX, endY;

	/** Motion difference per frame. */
	public int stepX, stepY;

	/** Motion starting point. */
	public int startX, startY;

	/** Is the tween finished? */
	public boolean done;

	/** Update counter. */
	public int elapsed;

	/** Maximum time we can be alive for. */
	public int duration;

	//Sinewave
	public int amplitude, radius, period;

	public Tween(int type)
	//==========================
	{
		elapsed = 0;
		this.type = type;
	}

	public final void reset() {
		screenX = screenY = 0;
		stepX = stepY = 0;

		frameIndex = 0;
		done = false;
		frameCount = 0;
		elapsed = 0;
	}

	public final void setFrames(Sprite spr) {
		frames = new Sprite[] { spr };
	}

	public final void start(int x, int y, int ex, int ey, int duration,
			int frameCount) {
		reset();

		screenX = x;
		screenY = y;

		// Positions use 10 fractional bits: pixel 5 becomes 5 << 10 = 5120.
		startX = fixedX = (x << 10);
		startY = fixedY = (y << 10);

		switch (type) {
		case 0: // linear
			endX = ex << 10;
			endY = ey << 10;
			// duration must be positive; zero throws. Example: x 0 to 100 over 50 updates gives
			// 102400 / 50 = 2048, two pixels per update.
			stepX = (endX - startX) / duration;
			stepY = (endY - startY) / duration;
			break;
		case 3: // sine wave
			endX = ex << 10;
			endY = ey << 10;
			// 15 pixels in fixed point (15360 / 1024). The sideways offset is added to fixedX only
			// when computing screenX, never stored in it.
			radius = 15360;
			period = 10 + GameUtil.random(30);
			frameIndex = GameUtil.random(frameCount); //Randomise view
			amplitude = (5 + (5 * GameUtil.random(3)))
					* (GameUtil.random(2) == 1 ? -1 : 1); //randomly positive or negative
			int angle = -amplitude * elapsed;
			stepX = GameUtil.fixedMul(radius, GameUtil.sin(angle));
			screenX = (fixedX + stepX) >> 10;
			stepY = (endY - startY) / duration;
			break;
		}

		this.frameCount = frameCount;
		this.duration = duration;

	}

	public final void update() {
		if (done)
			return;
		//only calculate what you need to for each step, then return...
		switch (type) {
		case 0: // linear
			fixedX += stepX;
			// Clamped so an uneven division cannot move past the end point.
			if ((stepX < 0 && fixedX < endX)
					|| (stepX > 0 && fixedX > endX))
				fixedX = endX; //stop overshoot

			fixedY += stepY;
			if ((stepY < 0 && fixedY < endY)
					|| (stepY > 0 && fixedY > endY))
				fixedY = endY; //stop overshoot

			// Finishes only when both axes have reached their end.
			if (fixedX == endX && fixedY == endY) {
				done = true;
				fixedX = endX; //fix exact pos
				fixedY = endY;
			}
			screenX = fixedX >> 10;
			screenY = fixedY >> 10;
			break;
		case 3: // sine wave
			fixedY += stepY;
			int angle = -amplitude * elapsed;
			// Java % keeps the sign, so angle stays between -359 and 359.
			angle %= 360; //clamp at end of range
			stepX = GameUtil.fixedMul(radius, GameUtil.sin(angle));

			if ((elapsed % period) == 0) {
				frameIndex++;
				if (frameIndex >= frameCount)
					frameIndex = 0;
			}
			screenX = (fixedX + stepX) >> 10;
			screenY = fixedY >> 10;
			// Once the frame is fully above the top edge it re-enters at y = 320 minus its height;
			// this type ends only by duration.
			if (screenY < -frames[0].height)
				fixedY = ((320 - frames[0].height) << 10);
			if (elapsed >= duration) {
				done = true;
			}
			break;
		}

		elapsed++;
	}

	/** Renders the current frame */
	public final void draw(Graphics g) {
		frames[frameIndex].drawClipped(g, screenX, screenY);
	}
}
