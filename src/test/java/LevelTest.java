/*
 * Checks that a Level with every field set survives write then read byte for byte, that the copy
 * constructor gives the copy its own tile and point arrays, and that removing points keeps the
 * rest in order.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class LevelTest {
	private static Level sample() {
		Level level = new Level("Harbour", 3);
		level.name = "harbour";
		level.version = 2;
		level.gold = 40;
		level.health = 7;
		// Values -2 and 300 need a signed 16-bit value, so they would not survive being stored as
		// one byte.
		level.tileIndexes = new short[] { 1, -2, 300 };
		BetOffer offer = new BetOffer();
		offer.x = 5; offer.y = 6; offer.type = 7; offer.state = 8;
		offer.target = 9; offer.amount = 10; offer.subType = 11; offer.flags = 12;
		level.entities = new BetOffer[] { offer };
		level.addPoint(20, 30);
		level.stage = 4;
		level.enabled[4] = true;
		level.score = 100; level.lives = 3; level.time = 60; level.rank = 2; level.bonus = 9;
		return level;
	}

	private static byte[] bytes(Level level) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Level.write(new DataOutputStream(bytes), level);
		return bytes.toByteArray();
	}

	@Test
	public void writtenLevelReadsBackEqual() throws Exception {
		byte written[] = bytes(sample());
		Level read = Level.read(new DataInputStream(new ByteArrayInputStream(written)));
		assertEquals("Harbour", read.title);
		assertEquals(12, read.entities[0].flags);
		// Writing the read level again and comparing bytes checks every field without asserting
		// each one.
		assertArrayEquals(written, bytes(read));
	}

	@Test
	public void copyHoldsTheSameLevelInItsOwnTilesAndPoints() throws Exception {
		Level level = sample();
		Level copy = new Level(level);
		assertArrayEquals(bytes(level), bytes(copy));
		// Changing the copy while the original keeps 1 shows that the tile array was duplicated,
		// not shared.
		copy.tileIndexes[0] = 99;
		assertEquals(1, level.tileIndexes[0]);
		copy.points[0][0] = 99;
		assertEquals(20, level.points[0][0]);
	}

	@Test
	public void pointsAreRemovedAtFirstMiddleAndLast() {
		Level level = new Level("", 0);
		for (int i = 0; i < 5; i++)
			level.addPoint(i, 10 * i);
		level.removePoint(2);
		level.removePoint(0);
		level.removePoint(2);
		// Points 0 to 4 lose index 2, leaving 0,1,3,4, then lose index 0, leaving 1,3,4, then lose
		// index 2, leaving 1,3. Each entry is x, y and a third value of 1 that addPoint adds.
		assertArrayEquals(new int[][] { { 1, 10, 1 }, { 3, 30, 1 } }, level.points);
		level.removePoint(0);
		level.removePoint(0);
		// Removing the last point leaves null rather than an empty array.
		assertNull(level.points);
	}
}
