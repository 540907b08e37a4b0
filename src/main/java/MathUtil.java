/**
 * Static helpers that bring an index or coordinate plus an offset back into a bounded range, used
 * to walk tile grids and circular buffers.
 */
public final class MathUtil extends GameUtil {
	static {
		// sine of 0..90 degrees, scaled by 256
		short sinTable[] = { 0, 4, 9, 13, 18, 22, 27, 31, 36, 40, 44, 49, 53, 58, 62, 66, /* 15 */
							71, 75, 79, 83, 88, 92, 96, 100, 104, 108, 112, 116, 120, 124, 129, 132, /* 31 */
							136, 139, 143, 147, 150, 154, 158, 161, 165, 168, 171, 175, 178, 181, 184, 187, /* 47 */
							190, 193, 196, 199, 202, 204, 207, 210, 212, 215, 217, 219, 222, 224, 226, 228, /* 63 */
							230, 232, 234, 236, 237, 239, 241, 242, 243, 245, 246, 247, 248, 249, 250, 251, /* 79 */
							252, 253, 254, 254, 255, 255, 255, 256, 256, 256, 256 /* 90 */
						  };

		short divTable[] = { 0, 45, 93, 147, 214, 305, 443, 703, 1451, 32767 };
	}

	// index + offset, wrapped into the range [0, limit)
	public static int wrapIndex(int index, int offset, int limit) {
		offset += index;
		// With limit 10, -3 gives 7, and the outer modulo turns -10 into (10 + 0) % 10 = 0 rather
		// than 10; limit must be positive.
		return offset >= 0
				? offset % limit
				: (limit + offset % limit) % limit;
	}

	/**
	 * Leaving the range jumps to the opposite end instead of keeping the remainder: bounds 0 and
	 * 10 turn 12 into 0 and -1 into 9.
	 */
	public static int wrapInRange(int coordinate, int offset, int lowerBound, int upperBound) {
		coordinate += offset;
		if (coordinate >= upperBound) {
			coordinate = lowerBound;
		} else {
			if (coordinate >= lowerBound) {
				return coordinate;
			}
			coordinate = upperBound - 1;
		}
		return coordinate;
	}
}
