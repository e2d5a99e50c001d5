/*
 * Holds the state of one level, namely tile indexes, an array of BetOffer entities, a growable
 * list of three-int points, six enabled flags and several counters, and serializes it to and from
 * data streams. write and read must keep exactly the same field order: two strings, four ints, the
 * tiles, entities as eight ints each, points as three ints each, stage, the enabled flags, then
 * five counters. The copy constructor duplicates the arrays so that the copy's tiles, points and
 * flags can change without touching the source.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class Level {
	public String name, title;
	public short tileIndexes[];
	public BetOffer entities[];
	public int points[][], stage, exitFlag = -1;
	/**
	 * The copy constructor writes into this six-element array instead of allocating its own.
	 */
	public boolean enabled[] = { true, true, true, false, false, false };

	/** The score. */
	public int score, lives, time, rank, bonus;

	public int gold;
	public int health;
	public int index;
	public int version;

	public Level(String title, int index) 
	//=============================
	{
		this.name = "";
		this.title = title;
		this.index = index;
		this.version = 0;
		this.stage = 0;
		this.tileIndexes = new short[4];
		for (int i = 0; i < this.tileIndexes.length; ++i) {
			this.tileIndexes[i] = 0;
		}
		this.points = null;
		this.entities = null;
		this.gold = 0;
		this.health = 0;
		this.exitFlag = -1;
		this.enabled = new boolean[] { true, true, true, false, false, false };
		this.score = 0;
		this.lives = 0;
		this.time = 0;
		this.rank = 0;
		this.bonus = 0;
	}

	public Level(Level copy)
	//======================
	{
		this.name = copy.name;
		this.title = copy.title;
		this.index = copy.index;
		this.version = copy.version;
		this.gold = copy.gold;
		this.health = copy.health;
		// Requires copy.tileIndexes to be non-null; the constructor and read always set it.
		this.tileIndexes = new short[copy.tileIndexes.length];
		System.arraycopy(copy.tileIndexes, 0, this.tileIndexes, 0,
				copy.tileIndexes.length);
		// Only the array is new: both Levels refer to the same BetOffer objects, so a change to an
		// entity's fields shows in both.
		if (copy.entities != null) {
			this.entities = new BetOffer[copy.entities.length];
			System.arraycopy(copy.entities, 0, this.entities, 0,
					copy.entities.length);
		}
		if (copy.points != null) {
			// Each point row is copied into a fresh three-int row, so point edits in the copy stay
			// local; every source row needs at least three entries.
			this.points = new int[copy.points.length][3];
			for (int i = 0; i < copy.points.length; ++i) {
				System.arraycopy(copy.points[i], 0, this.points[i], 0, 3);
			}
		}
		this.stage = copy.stage;
		this.exitFlag = copy.exitFlag;
		// copy.enabled may have at most six entries, the length this.enabled gets from its field
		// initializer.
		System.arraycopy(copy.enabled, 0, this.enabled, 0, copy.enabled.length);
		this.score = copy.score;
		this.lives = copy.lives;
		this.time = copy.time;
		this.rank = copy.rank;
		this.bonus = copy.bonus;
	}

	public final void addPoint(int x, int y)
	//======================================
	{
		if (this.points != null) //if we already have some points
		{
			// Grows the array by one on each call, carrying over the existing row references; the
			// new point is stored as {x, y, 1}.
			int[][] array = new int[this.points.length + 1][3];
			System.arraycopy(this.points, 0, array, 0, this.points.length);
			array[this.points.length][0] = x; //add our new point array
			array[this.points.length][1] = y;
			array[this.points.length][2] = 1;
			this.points = array;
		} else {
			this.points = new int[][] { { x, y, 1 } };
		}
	}

	public final void removePoint(int index)
	//===================================
	{
		// Removing the last remaining point leaves points null rather than an empty array; points
		// must be non-null on entry.
		if (this.points.length == 1) {
			this.points = null;
		}
		if (this.points != null) {
			final int[][] array = new int[this.points.length - 1][3];
			// With four points and index 2, rows 0 and 1 are copied, then row 3 moves to slot 2
			// (count 4 - 2 - 1 = 1); index 0 takes the else branch and shifts every row down by
			// one.
			if (index > 0) {
				System.arraycopy(this.points, 0, array, 0, index);
				if (index < this.points.length - 1) {
					System.arraycopy(this.points, index + 1, array, index,
							(this.points.length - index) - 1);
				}
			} else {
				System.arraycopy(this.points, 1, array, 0,
						this.points.length - 1);
			}
			this.points = array;
		}
	}

	public static final void write(DataOutputStream dos, Level level)
			throws Exception 
	//=================================================
	{
		dos.writeUTF(level.name);
		dos.writeUTF(level.title);
		dos.writeInt(level.index);
		dos.writeInt(level.version);
		dos.writeInt(level.gold);
		dos.writeInt(level.health);
		// A null array is written as count 0, so read brings it back as an empty array rather than
		// null.
		if (level.tileIndexes != null) {
			dos.writeInt(level.tileIndexes.length);
			for (int i = 0; i < level.tileIndexes.length; ++i) {
				dos.writeShort(level.tileIndexes[i]);
			}
		} else {
			dos.writeInt(0);
		}
		if (level.entities != null) {
			dos.writeInt(level.entities.length);
			for (int j = 0; j < level.entities.length; ++j) {
				// Each entity is eight ints in this fixed order, which read mirrors field for
				// field.
				dos.writeInt(level.entities[j].x);
				dos.writeInt(level.entities[j].y);
				dos.writeInt(level.entities[j].type);
				dos.writeInt(level.entities[j].state);
				dos.writeInt(level.entities[j].target);
				dos.writeInt(level.entities[j].amount);
				dos.writeInt(level.entities[j].subType);
				dos.writeInt(level.entities[j].flags);
			}
		} else {
			dos.writeInt(0);
		}
		if (level.points != null) {
			dos.writeInt(level.points.length);
			for (int k = 0; k < level.points.length; ++k) {
				dos.writeInt(level.points[k][0]);
				dos.writeInt(level.points[k][1]);
				dos.writeInt(level.points[k][2]);
			}
		} else {
			dos.writeInt(0);
		}
		// exitFlag is not written, so a level from read keeps the -1 set by the constructor.
		dos.writeInt(level.stage);
		// Writes enabled.length booleans while read always reads six, so the array must hold six
		// entries for the stream to stay aligned.
		for (int l = 0; l < level.enabled.length; ++l) {
			dos.writeBoolean(level.enabled[l]);
		}
		dos.writeInt(level.score);
		dos.writeInt(level.lives);
		dos.writeInt(level.time);
		dos.writeInt(level.rank);
		dos.writeInt(level.bonus);
	}

	public static final Level read(DataInputStream dis)
			throws Exception 
	//=========================================
	{
		// Starts from the default constructor, so fields absent from the stream, such as exitFlag,
		// keep their defaults.
		final Level level = new Level("", 0);
		level.name = dis.readUTF();
		level.title = dis.readUTF();
		level.index = dis.readInt();
		level.version = dis.readInt();
		level.gold = dis.readInt();
		level.health = dis.readInt();
		final int tileCount = dis.readInt();
		level.tileIndexes = new short[tileCount];
		for (int i = 0; i < tileCount; ++i) {
			level.tileIndexes[i] = dis.readShort();
		}
		final int entityCount = dis.readInt();
		// Arrays are allocated even when the count is 0, so a level from read never has null
		// tiles, entities or points.
		level.entities = new BetOffer[entityCount];
		for (int j = 0; j < entityCount; ++j) {
			level.entities[j] = new BetOffer();
			level.entities[j].x = dis.readInt();
			level.entities[j].y = dis.readInt();
			level.entities[j].type = dis.readInt();
			level.entities[j].state = dis.readInt();
			level.entities[j].target = dis.readInt();
			level.entities[j].amount = dis.readInt();
			level.entities[j].subType = dis.readInt();
			level.entities[j].flags = dis.readInt();
		}
		final int pointCount = dis.readInt();
		level.points = new int[pointCount][3];
		for (int k = 0; k < pointCount; ++k) {
			level.points[k][0] = dis.readInt();
			level.points[k][1] = dis.readInt();
			level.points[k][2] = dis.readInt();
		}
		level.stage = dis.readInt();
		level.enabled = new boolean[6];
		for (int l = 0; l < level.enabled.length; ++l) {
			level.enabled[l] = dis.readBoolean();
		}
		level.score = dis.readInt();
		level.lives = dis.readInt();
		level.time = dis.readInt();
		level.rank = dis.readInt();
		level.bonus = dis.readInt();
		return level;
	}
	
}
