//AN ENTITY OF A LEVEL, AS Level WRITES AND READS IT
public final class BetOffer {
	/**
	 * all eight fields are plain ints with no range checks
	 */
	public int x, y, type, state, target, amount, subType, flags;
}
