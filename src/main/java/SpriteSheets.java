/**
 * Pairs of static factories: getXTiles loads one PNG through RecordStoreHelper and cuts it into
 * regions, and createXSprite builds an AnimatedSprite from that set. Every pair here keeps these
 * rules. The count passed to init equals the number of addRegion calls. Region indices follow call
 * order, as the [0~n] | count comments read. The SpriteGroup size equals the number of addFrame
 * calls, and every addFrame tile index stays below the region count. tiles is sized to the number
 * of setRow calls, which fill indices 0 to k-1. setRow lists only piece indices below the
 * group size, and frameSequences lists only frame indices below tiles.length. The four parallel
 * tables match frameSequences row for row and length for length. Adding or removing a call in the
 * middle of any list renumbers everything after it.
 */
public final class SpriteSheets {
	// [0~5] | 6
	public static final TileSet getTitleTiles() {
		// Each call builds a new TileSet and calls loadImage again, so callers that need one
		// shared set must keep the returned object themselves.
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/title_Tile.png"), 6);
		tiles.addRegion(0, 0, 320, 47);
		// The positions chain. Each later first argument is an earlier first argument plus its
		// third (320+19=339, 320+20=340). The second arguments follow the same pattern (0+20=20,
		// 0+19=19, 19+11=30). Region 0 alone starts at 0,0 and spans 320 in its third argument.
		tiles.addRegion(320, 0, 19, 20);
		tiles.addRegion(320, 20, 20, 18);
		tiles.addRegion(339, 0, 20, 19);
		tiles.addRegion(340, 30, 15, 11);
		tiles.addRegion(340, 19, 18, 11);
		return tiles;
	}

	// [0~7] | 8
	public static final TileSet getMenuTiles() {
		TileSet tiles = new TileSet();
		// Region 4 starts at 0,0 and every other region has second argument 13. Walking from
		// region 1 at 0 gives 0+26=26 (region 3), 26+22=48 (region 2), 48+19=67 (region 7),
		// 67+22=89 (region 6), 89+25=114 (region 5) and 114+38=152 (region 0). Index order is not
		// position order.
		tiles.init(RecordStoreHelper.loadImage("/title_menu_Tile.png"), 8);
		tiles.addRegion(152, 13, 34, 33);
		tiles.addRegion(0, 13, 26, 22);
		tiles.addRegion(48, 13, 19, 20);
		tiles.addRegion(26, 13, 22, 22);
		tiles.addRegion(0, 0, 176, 13);
		tiles.addRegion(114, 13, 38, 28);
		tiles.addRegion(89, 13, 25, 26);
		tiles.addRegion(67, 13, 22, 24);
		return tiles;
	}

	// [0, 1] | 2
	public static final TileSet getHandTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/hand_Tile.png"), 2);
		// The second region's first argument is 23, which is the first region's 0 plus its third
		// argument 23.
		tiles.addRegion(0, 0, 23, 22);
		tiles.addRegion(23, 0, 23, 18);
		return tiles;
	}

	// [0~0] | 1
	public static final TileSet getTalkBarTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/talk_bar_Tile.png"), 1);
		// One region covering the whole cut, matched by the single piece in createTalkBarSprite.
		tiles.addRegion(0, 0, 126, 63);
		return tiles;
	}

	// [0~6] | 7
	public static final TileSet getHeadTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/head_Tile.png"), 7);
		// Regions 0 to 2 step by 50 along the first argument at second argument 0, and regions 3
		// to 5 sit at second argument 32. Region 6 returns to second argument 0 at 150, so it is
		// appended after the second band rather than placed with the first.
		tiles.addRegion(0, 0, 50, 32);
		tiles.addRegion(50, 0, 50, 32);
		tiles.addRegion(100, 0, 50, 32);
		tiles.addRegion(0, 32, 50, 32);
		tiles.addRegion(50, 32, 47, 32);
		tiles.addRegion(97, 32, 54, 36);
		tiles.addRegion(150, 0, 50, 32);
		return tiles;
	}

	// [0~2] | 3
	public static final TileSet get3pTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/3p_Tile.png"), 3);
		// First arguments step by 22 (0, 22, 44). The last region has third argument 21 instead of
		// 22.
		tiles.addRegion(0, 0, 22, 15);
		tiles.addRegion(22, 0, 22, 15);
		tiles.addRegion(44, 0, 21, 15);
		return tiles;
	}

	// [0~8] | 9
	public static final TileSet getMenuStrTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/menuStr_Tile.png"), 9);
		// First arguments grow with index except at 6 and 7. Region 7 starts at 189 (160+29) and
		// region 6 at 222 (189+33), so those two indices are swapped relative to position.
		// createMenuStrSprite picks regions by these indices.
		tiles.addRegion(0, 0, 31, 12);
		tiles.addRegion(31, 0, 35, 14);
		tiles.addRegion(66, 0, 32, 15);
		tiles.addRegion(98, 0, 31, 16);
		tiles.addRegion(129, 0, 31, 16);
		tiles.addRegion(160, 0, 29, 14);
		tiles.addRegion(222, 0, 33, 15);
		tiles.addRegion(189, 0, 33, 15);
		tiles.addRegion(255, 0, 33, 16);
		return tiles;
	}

	// [0, 1] | 2
	public static final TileSet getMenuStrArrayTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/menuStrArray_Tile.png"), 2);
		// Two regions of equal size. createMenuStrArraySprite uses each of them twice.
		tiles.addRegion(0, 0, 12, 10);
		tiles.addRegion(13, 0, 12, 10);
		return tiles;
	}

	// [0, 1] | 2
	public static final TileSet getButtonTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/button_Tile.png"), 2);
		// Two equal regions side by side, 0 and 0+16.
		tiles.addRegion(0, 0, 16, 15);
		tiles.addRegion(16, 0, 16, 15);
		return tiles;
	}

	// [0~9] | 10
	public static final TileSet getNumberTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/number_Tile.png"), 10);
		// All ten regions share third and fourth arguments 8 and 7. The first argument is 8 times
		// the index, so region 9 starts at 72.
		tiles.addRegion(0, 0, 8, 7);
		tiles.addRegion(8, 0, 8, 7);
		tiles.addRegion(16, 0, 8, 7);
		tiles.addRegion(24, 0, 8, 7);
		tiles.addRegion(32, 0, 8, 7);
		tiles.addRegion(40, 0, 8, 7);
		tiles.addRegion(48, 0, 8, 7);
		tiles.addRegion(56, 0, 8, 7);
		tiles.addRegion(64, 0, 8, 7);
		tiles.addRegion(72, 0, 8, 7);
		return tiles;
	}

	// [0~5] | 6
	public static final TileSet getStoneTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/stone_Tile.png"), 6);
		// Six equal regions. The first argument is 32 times the index, so region 5 starts at 160.
		tiles.addRegion(0, 0, 32, 33);
		tiles.addRegion(32, 0, 32, 33);
		tiles.addRegion(64, 0, 32, 33);
		tiles.addRegion(96, 0, 32, 33);
		tiles.addRegion(128, 0, 32, 33);
		tiles.addRegion(160, 0, 32, 33);
		return tiles;
	}

	// [0~13] | 14
	public static final TileSet getHeadStateTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/head_state_Tile.png"), 14);
		// Regions 0 to 6 all use 16 and 16, while regions 7 to 13 use smaller pairs.
		// createHeadStateSprite matches this split: it places pieces for regions 0 to 6 at or next
		// to 0,0 and pieces for regions 7 to 13 at negative offsets.
		tiles.addRegion(0, 18, 16, 16);
		tiles.addRegion(0, 34, 16, 16);
		tiles.addRegion(42, 0, 16, 16);
		tiles.addRegion(16, 16, 16, 16);
		tiles.addRegion(16, 32, 16, 16);
		tiles.addRegion(32, 32, 16, 16);
		tiles.addRegion(32, 16, 16, 16);
		tiles.addRegion(0, 0, 11, 7);
		tiles.addRegion(11, 0, 17, 9);
		tiles.addRegion(32, 7, 7, 7);
		tiles.addRegion(0, 8, 10, 7);
		tiles.addRegion(10, 9, 8, 7);
		tiles.addRegion(18, 9, 12, 5);
		tiles.addRegion(28, 0, 14, 5);
		return tiles;
	}

	// [0, 1] | 2
	public static final TileSet getAutoRunTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/autoRun_Tile.png"), 2);
		// The two regions swap their third and fourth arguments (16,18 and 18,16).
		tiles.addRegion(0, 0, 16, 18);
		tiles.addRegion(16, 0, 18, 16);
		return tiles;
	}

	// [0~0] | 1
	public static final TileSet getComputerTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/computer_Tile.png"), 1);
		// A single region. createComputerSprite draws it through one piece at 0,0.
		tiles.addRegion(0, 0, 20, 19);
		return tiles;
	}

	// [0~5] | 6
	public static final TileSet getShopTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/shop_res_Tile.png"), 6);
		// Regions 0 and 1 share 39, 12 and 7 and differ only in the second argument (7 versus 0).
		// The larger regions 2 to 5 follow. createShopSprite reaches them in the order 2, 5, 4, 3,
		// 1, 0.
		tiles.addRegion(39, 7, 12, 7);
		tiles.addRegion(39, 0, 12, 7);
		tiles.addRegion(0, 0, 19, 20);
		tiles.addRegion(0, 20, 20, 19);
		tiles.addRegion(20, 20, 20, 18);
		tiles.addRegion(19, 0, 20, 20);
		return tiles;
	}

	// [0~3] | 4
	public static final TileSet getPlayStateTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/play_state_Tile.png"), 4);
		// Region 0 is the larger one (29, 26). Regions 1 to 3 step by 16 from 29 (29+16=45,
		// 45+16=61).
		tiles.addRegion(0, 0, 29, 26);
		tiles.addRegion(29, 0, 16, 16);
		tiles.addRegion(45, 0, 16, 16);
		tiles.addRegion(61, 0, 16, 16);
		return tiles;
	}

	// [0~0] | 1
	public static final TileSet getPochanTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/pochan_Tile.png"), 1);
		// A single large region. createPochanSprite places its one piece at a large negative
		// offset.
		tiles.addRegion(0, 0, 197, 146);
		return tiles;
	}

	// [0~0] | 1
	public static final TileSet getGameLoseTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/gameLose_Tile.png"), 1);
		// A single large region, used whole by createGameLoseSprite.
		tiles.addRegion(0, 0, 229, 126);
		return tiles;
	}

	// [0~0] | 1
	public static final TileSet getGameWinTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/gameWin_Tile.png"), 1);
		// A single large region, used whole by createGameWinSprite.
		tiles.addRegion(0, 0, 220, 147);
		return tiles;
	}

	// [0~8] | 9
	public static final TileSet getSubMenuTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/subMenu_Tile.png"), 9);
		// Regions 0 to 4 stack along the second argument in steps of 24 (0, 24, 48, 72, 96).
		// Regions 5 to 8 fill the area from 120 on, and region 5's first argument 24 follows
		// region 7's 0+24.
		tiles.addRegion(0, 0, 79, 24);
		tiles.addRegion(0, 24, 79, 24);
		tiles.addRegion(0, 48, 79, 24);
		tiles.addRegion(0, 72, 79, 24);
		tiles.addRegion(0, 96, 79, 24);
		tiles.addRegion(24, 120, 42, 24);
		tiles.addRegion(0, 144, 41, 24);
		tiles.addRegion(0, 120, 24, 23);
		tiles.addRegion(41, 144, 24, 24);
		return tiles;
	}

	// [0~2] | 3
	public static final TileSet getMainCityTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/main_City_Tile.png"), 3);
		// First arguments fall as the index rises (61, 30, 0), because 0+30=30 and 30+31=61.
		// createMainCitySprite still maps piece i to region i.
		tiles.addRegion(61, 0, 37, 28);
		tiles.addRegion(30, 0, 31, 33);
		tiles.addRegion(0, 0, 30, 35);
		return tiles;
	}

	// [0, 1] | 2
	public static final TileSet getStoneLittleTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/stone_little_Tile.png"), 2);
		// The second region starts at 15, which is 0+15 from the first.
		tiles.addRegion(0, 0, 15, 14);
		tiles.addRegion(15, 0, 24, 15);
		return tiles;
	}

	// [0~8] | 9
	public static final TileSet getLoadTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/load2_Tile.png"), 9);
		// Regions 0 and 1 form the top pair (0+34=34). The smaller regions follow in bands whose
		// second argument differs by one inside a band (56 versus 57, 81 versus 82).
		// createLoadSprite reuses region 0 and regions 2 to 8 many times.
		tiles.addRegion(0, 0, 34, 31);
		tiles.addRegion(34, 0, 33, 31);
		tiles.addRegion(0, 31, 18, 26);
		tiles.addRegion(18, 31, 20, 26);
		tiles.addRegion(0, 56, 18, 25);
		tiles.addRegion(18, 57, 18, 25);
		tiles.addRegion(36, 57, 19, 25);
		tiles.addRegion(0, 81, 18, 24);
		tiles.addRegion(18, 82, 17, 24);
		return tiles;
	}

	// [0~0] | 1
	public static final TileSet getTmpStateTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/tmp_state_Tile.png"), 1);
		// A single region, drawn by the one piece in createTmpStateSprite.
		tiles.addRegion(0, 0, 18, 18);
		return tiles;
	}

	// [0~8] | 9
	public static final TileSet getBankTiles() {
		TileSet tiles = new TileSet();
		tiles.init(RecordStoreHelper.loadImage("/bank_Tile.png"), 9);
		// Region 0 takes 0,0 with 130 and 56, and every other region has a second argument of 56
		// or more. Regions 5 and 6 share 10 and 6 and step from 87 to 97.
		tiles.addRegion(0, 0, 130, 56);
		tiles.addRegion(0, 56, 43, 24);
		tiles.addRegion(43, 56, 43, 24);
		tiles.addRegion(107, 56, 17, 17);
		tiles.addRegion(86, 73, 17, 17);
		tiles.addRegion(87, 67, 10, 6);
		tiles.addRegion(97, 67, 10, 6);
		tiles.addRegion(86, 56, 18, 11);
		tiles.addRegion(0, 81, 63, 16);
		return tiles;
	}

	/** title_Tile.png */
	public static final AnimatedSprite createTitleSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(6, tiles);
		// Every addFrame call in this class passes 0 as its fourth argument. Here the six pieces
		// use regions 1 to 5 first and region 0 last. Piece index and region index therefore
		// differ by one for most pieces, and piece 5 is the one that shows region 0.
		group.addFrame(-131, 5, 1, 0);
		group.addFrame(57, 5, 2, 0);
		group.addFrame(-32, 5, 3, 0);
		group.addFrame(-34, 30, 4, 0);
		group.addFrame(36, 30, 5, 0);
		group.addFrame(-160, 0, 0, 0);
		// The single row lists all six pieces in the order they were added, so piece 5, the one
		// using region 0, is last in the row.
		group.tiles = new int[1][];
		group.setRow(new int[] {0,1,2,3,4,5}, 0);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		// The hit box group is given one slot, and the next line fills it with an empty list.
		// Every create method in this class repeats this same two-step pattern.
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				{0}
		};
		// translations
		int[][] translationSequences = {
				{0}
		};
		// collisionindices
		int[][] collisionSequences = {
				{0}
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				{0}
		};
		// eventframes
		int[][] eventSequences = {
				{0}
		};
		// Each of the five tables has one row holding one 0. That row matches frame index 0, the
		// only row of tiles.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* title_menu_tile.png */
	public static final AnimatedSprite createMenuSprite(TileSet tiles) {
		// Sixteen pieces in four runs. Pieces 0 to 4 form the base layout. Pieces 5 to 8 repeat
		// regions 0 to 3 with the second offset moved by 7: from -44 to -37 for piece 5, and from
		// -26 to -33, -24 to -31 and -26 to -33 for pieces 6 to 8. Pieces 9 to 15 reuse regions 5,
		// 6 and 7 at other offsets.
		SpriteGroup group= new SpriteGroup(16, tiles);
		group.addFrame(-77, -44, 0, 0);
		group.addFrame(-39, -26, 1, 0);
		group.addFrame(-10, -24, 2, 0);
		group.addFrame(16, -26, 3, 0);
		group.addFrame(-88, -13, 4, 0);
		
		group.addFrame(-77, -37, 0, 0);
		group.addFrame(-39, -33, 1, 0);
		group.addFrame(-10, -31, 2, 0);
		group.addFrame(16, -33, 3, 0);
		
		group.addFrame(-77, -39, 5, 0);
		group.addFrame(-52, -77, 6, 0);
		group.addFrame(-26, -96, 7, 0);
		group.addFrame(-59, -76, 6, 0);
		group.addFrame(-37, -81, 7, 0);
		
		group.addFrame(-39, -92, 7, 0);
		group.addFrame(-20, -102, 6, 0);
		
		// Nine slots, one per setRow call below. In Java a slot never set stays null.
		group.tiles = new int[9][];
		
		group.setRow(new int[] {0,1,2,3,4}, 0);
		// Rows 1 to 3 start from row 0 and use piece 5 in place of piece 0. Each also swaps
		// exactly one other piece for its shifted copy: 6 for 1, 7 for 2, or 8 for 3. Piece 4
		// stays in every row.
		group.setRow(new int[] {5,6,2,3,4}, 1);
		group.setRow(new int[] {5,1,7,3,4}, 2);
		group.setRow(new int[] {5,1,2,8,4}, 3);
		// Rows 4 to 8 start with piece 9 (region 5) and keep pieces 1 to 4. They then add piece
		// 10, piece 11, nothing, pieces 12 and 13, or pieces 14 and 15.
		group.setRow(new int[] {9,1,2,3,4,10}, 4);
		group.setRow(new int[] {9,1,2,3,4,11}, 5);
		group.setRow(new int[] {9,1,2,3,4}, 6);
		group.setRow(new int[] {9,1,2,3,4,12,13}, 7);
		group.setRow(new int[] {9,1,2,3,4,14,15}, 8);
		
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0, 1, 2, 3 },
				new int[] { 0, 0, 4, 4, 5, 5, 6 },
				new int[] { 0, 0, 7, 7, 8, 8, 6 }
		};
		// translations
		int[][] translationSequences = {
				new int[4],
				new int[7],
				new int[7]
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[4],
				new int[7],
				new int[7]
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[4],
				new int[7],
				new int[7]
		};
		// eventframes
		int[][] eventSequences = {
				new int[4],
				new int[7],
				new int[7]
		};
		// Sequence 0 plays rows 0 to 3 once each. Sequences 1 and 2 hold row 0 and two other rows
		// for two steps each and end on row 6: 0,0,4,4,5,5,6 and 0,0,7,7,8,8,6. The tables
		// therefore have lengths 4, 7 and 7.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* hand_tile */
	public static final AnimatedSprite createHandSprite(TileSet tiles) {
		// Two pieces: region 0 at 0,0 and region 1 at (-4, 2).
		SpriteGroup group= new SpriteGroup(2, tiles);
		group.addFrame(0, 0, 0, 0);
		group.addFrame(-4, 2, 1, 0);
		// Two rows of one piece each. The single sequence below alternates them, so its tables are
		// two entries long.
		group.tiles = new int[2][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0, 1 }
		};
		// translations
		int[][] translationSequences = {
				new int[2]
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[2]
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[2]
		};
		// eventframes
		int[][] eventSequences = {
				new int[2]
		};
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/**talk_bar_Tile.png */
	public static final AnimatedSprite createTalkBarSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(1, tiles);
		// One piece at (1, 1) for region 0. Row 0 and frame index 0 both point to it.
		group.addFrame(1, 1, 0, 0);
		group.tiles = new int[1][];
		group.setRow(new int[] { 0 }, 0);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				{0}
		};
		// translations
		int[][] translationSequences = {
				{0}
		};
		// collisionindices
		int[][] collisionSequences = {
				{0}
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				{0}
		};
		// eventframes
		int[][] eventSequences = {
				{0}
		};
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* head_Tile */
	public static final AnimatedSprite createHeadSprite(TileSet tiles) {
		// Seven pieces using regions in the order 0, 5, 1, 3, 2, 4, 6. Piece 1 shows region 5 at
		// (0, -18), while most pieces sit at (2, -16).
		SpriteGroup group= new SpriteGroup(7, tiles);
		group.addFrame(2, -16, 0, 0);
		group.addFrame(0, -18, 5, 0);
		group.addFrame(2, -16, 1, 0);
		group.addFrame(2, -16, 3, 0);
		group.addFrame(2, -16, 2, 0);
		group.addFrame(4, -16, 4, 0);
		group.addFrame(2, -16, 6, 0);
		group.tiles = new int[6][];

		// Rows 0 to 4 each pair one piece with piece 1, so region 5 appears in all five. Row 5
		// shows piece 6 alone.
		group.setRow(new int[] {0,1}, 0);
		group.setRow(new int[] {2,1}, 1);
		group.setRow(new int[] {3,1}, 2);
		group.setRow(new int[] {4,1}, 3);
		group.setRow(new int[] {5,1}, 4);
		group.setRow(new int[] {6}, 5);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0, 1, 2, 3, 4 },
				new int[] { 5 }
		};
		// translations
		int[][] translationSequences = {
				new int[5],
				new int[1]
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[5],
				new int[1]
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[5],
				new int[1]
		};
		// eventframes
		int[][] eventSequences = {
				new int[5],
				new int[1]
		};
		// Sequence 0 steps through rows 0 to 4. Sequence 1 holds row 5, the row without piece 1.
		// The tables have lengths 5 and 1.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* data3p */
	public static final AnimatedSprite create3pSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(3, tiles);
		// Three pieces mapped to regions 0 to 2 in order. The third piece's first offset is -10
		// against -11 for the others.
		group.addFrame(-11, -7, 0, 0);
		group.addFrame(-11, -7, 1, 0);
		group.addFrame(-10, -7, 2, 0);
		group.tiles = new int[3][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		group.setRow(new int[] {2}, 2);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0, 1, 2 }
		};
		// translations
		int[][] translationSequences = {
				new int[3]
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[3]
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[3]
		};
		// eventframes
		int[][] eventSequences = {
				new int[3]
		};
		// One sequence plays rows 0, 1 and 2 in order, so each table has three entries.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* menuStr_Tile */
	public static final AnimatedSprite createMenuStrSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(10, tiles);
		// Ten pieces using regions in the order 0, 1, 2, 1, 3, 8, 6, 7, 4, 5. Region 1 appears
		// twice, as piece 1 at (0, -13) and piece 3 at (-35, -13).
		group.addFrame(-32,-12, 0, 0);
		group.addFrame(0,-13, 1, 0);
		group.addFrame(-32,-14, 2, 0);
		group.addFrame(-35,-13, 1, 0);
		group.addFrame(0,-14, 3, 0);
		group.addFrame(1,-14, 8, 0);
		group.addFrame(-34,-14, 6, 0);
		group.addFrame(0,-15, 7, 0);
		group.addFrame(0,-15, 4, 0);
		group.addFrame(-30,-13, 5, 0);
		// Seven rows of two pieces each. Piece 1 is shared by rows 0, 1 and 6, and piece 3 by rows
		// 2, 3 and 5.
		group.tiles = new int[7][];
		group.setRow(new int[] {0,1}, 0);
		group.setRow(new int[] {2,1}, 1);
		group.setRow(new int[] {3,4}, 2);
		group.setRow(new int[] {3,5}, 3);
		group.setRow(new int[] {6,7}, 4);
		group.setRow(new int[] {3,8}, 5);
		group.setRow(new int[] {9,1}, 6);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0 },
				new int[] { 1 },
				new int[] { 2 },
				new int[] { 3 },
				new int[] { 4 },
				new int[] { 5 },
				new int[] { 6 }
		};
		// translations
		int[][] translationSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1]
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1]
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1]
		};
		// eventframes
		int[][] eventSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1],
				new int[1]
		};
		// Seven sequences of one frame each. Sequence i shows row i, so each of the five tables
		// holds seven rows of length 1.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}
	
	/* menuStrArray_Tile */
	public static final AnimatedSprite createMenuStrArraySprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(4, tiles);
		// Four pieces in two pairs on regions 0 and 1. The second pair (-52, 40) sits 2 farther
		// out on each side than the first pair (-50, 38).
		group.addFrame(-50,-12, 0, 0);
		group.addFrame(38,-12, 1, 0);
		group.addFrame(-52,-12, 0, 0);
		group.addFrame(40,-12, 1, 0);
		group.tiles = new int[2][];
		group.setRow(new int[] {0,1}, 0);
		group.setRow(new int[] {2,3}, 1);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0, 0, 0, 0, 1, 1, 1 },
		};
		// translations
		int[][] translationSequences = {
				new int[7],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[7],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[7],
		};
		// eventframes
		int[][] eventSequences = {
				new int[7],
		};
		// The one sequence shows row 0 for four steps and then row 1 for three, giving 7 entries
		// in each table.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* button_Tile */
	public static final AnimatedSprite createButtonSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(2, tiles);
		// Region 0 at (1, -16) and region 1 at (-16, -16). The single sequence below alternates
		// rows 0 and 1.
		group.addFrame(1, -16, 0, 0);
		group.addFrame(-16, -16, 1, 0);
		group.tiles = new int[2][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0, 1 },
		};
		// translations
		int[][] translationSequences = {
				new int[2],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[2],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[2],
		};
		// eventframes
		int[][] eventSequences = {
				new int[2],
		};
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* number_Tile */
	public static final AnimatedSprite createNumberSprite(TileSet tiles) {
		//evenly divided
		SpriteGroup group= new SpriteGroup(10, tiles);
		// Piece i uses region i at 0,0, and row i holds piece i. A frame index, row index, piece
		// index and region index are all the same number here, so reordering the regions in
		// getNumberTiles changes what each frame index shows.
		group.addFrame(0,0, 0, 0);
		group.addFrame(0,0, 1, 0);
		group.addFrame(0,0, 2, 0);
		group.addFrame(0,0, 3, 0);
		group.addFrame(0,0, 4, 0);
		group.addFrame(0,0, 5, 0);
		group.addFrame(0,0, 6, 0);
		group.addFrame(0,0, 7, 0);
		group.addFrame(0,0, 8, 0);
		group.addFrame(0,0, 9, 0);
		group.tiles = new int[10][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		group.setRow(new int[] {2}, 2);
		group.setRow(new int[] {3}, 3);
		group.setRow(new int[] {4}, 4);
		group.setRow(new int[] {5}, 5);
		group.setRow(new int[] {6}, 6);
		group.setRow(new int[] {7}, 7);
		group.setRow(new int[] {8}, 8);
		group.setRow(new int[] {9}, 9);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
		};
		// translations
		int[][] translationSequences = {
				new int[10],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[10],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[10],
		};
		// eventframes
		int[][] eventSequences = {
				new int[10],
		};
		// One sequence walks frames 0 to 9 in order. Each table is ten entries long.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* stone_Tile */
	public static final AnimatedSprite createStoneSprite(TileSet tiles) {
		// evenly divided
		SpriteGroup group= new SpriteGroup(6, tiles);
		// Like createNumberSprite, piece, row and region indices coincide here for indices 0 to 5.
		group.addFrame(0,0, 0, 0);
		group.addFrame(0,0, 1, 0);
		group.addFrame(0,0, 2, 0);
		group.addFrame(0,0, 3, 0);
		group.addFrame(0,0, 4, 0);
		group.addFrame(0,0, 5, 0);
		group.tiles = new int[6][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		group.setRow(new int[] {2}, 2);
		group.setRow(new int[] {3}, 3);
		group.setRow(new int[] {4}, 4);
		group.setRow(new int[] {5}, 5);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0, 1, 2, 3, 4, 5},
		};
		// translations
		int[][] translationSequences = {
				new int[6],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[6],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[6],
		};
		// eventframes
		int[][] eventSequences = {
				new int[6],
		};
		// One sequence walks the six rows in order.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* head_state_Tile*/
	public static final AnimatedSprite createHeadStateSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(14, tiles);
		group.addFrame(0,0, 0, 0);
		group.addFrame(0,0, 1, 0);
		group.addFrame(0,0, 2, 0);
		group.addFrame(0,0, 3, 0);
		// Piece 4 alone among the first seven has a second offset of -1.
		group.addFrame(0,-1, 4, 0);
		group.addFrame(0,0, 5, 0);
		group.addFrame(0,0, 6, 0);
		
		// Pieces 7 to 13 use the smaller regions 7 to 13, with offsets between -3 and -8.
		group.addFrame(-5,-7, 7, 0);
		group.addFrame(-8,-8, 8, 0);
		group.addFrame(-3,-7, 9, 0);
		group.addFrame(-5,-7, 10, 0);
		group.addFrame(-4,-7, 11, 0);
		group.addFrame(-6,-6, 12, 0);
		group.addFrame(-7,-6, 13, 0);
		group.tiles = new int[14][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		group.setRow(new int[] {2}, 2);
		group.setRow(new int[] {3}, 3);
		group.setRow(new int[] {4}, 4);
		group.setRow(new int[] {5}, 5);
		group.setRow(new int[] {6}, 6);
		
		group.setRow(new int[] {7}, 7);
		group.setRow(new int[] {8}, 8);
		group.setRow(new int[] {9}, 9);
		group.setRow(new int[] {10}, 10);
		group.setRow(new int[] {11}, 11);
		group.setRow(new int[] {12}, 12);
		group.setRow(new int[] {13}, 13);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0, 1, 2, 3, 4, 5, 6},
				new int[] { 7, 8, 9, 10, 11, 12, 13},
		};
		// translations
		int[][] translationSequences = {
				new int[7],
				new int[7]
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[7],
				new int[7]
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[7],
				new int[7]
		};
		// eventframes
		int[][] eventSequences = {
				new int[7],
				new int[7]
		};
		// Sequence 0 covers rows 0 to 6 and sequence 1 covers rows 7 to 13. This splits the same
		// way as the regions.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* autoRun_Tile */
	public static final AnimatedSprite createAutoRunSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(2, tiles);
		// The two pieces differ by one in their first offset (-9 versus -10).
		group.addFrame(-9,-10, 0, 0);
		group.addFrame(-10,-10, 1, 0);
		group.tiles = new int[2][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0,0,0,0,0, 1,1,1,1,1},
		};
		// translations
		int[][] translationSequences = {
				new int[10],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[10],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[10],
		};
		// eventframes
		int[][] eventSequences = {
				new int[10],
		};
		// The sequence holds row 0 for five steps and then row 1 for five. Changing either run
		// means changing all five tables to the new length.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* computer_Tile */
	public static final AnimatedSprite createComputerSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(1, tiles);
		// One piece at 0,0 on region 0, shown by the single one-frame sequence.
		group.addFrame(0,0, 0, 0);
		group.tiles = new int[1][];
		group.setRow(new int[] {0}, 0);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0 },
		};
		// translations
		int[][] translationSequences = {
				new int[1],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[1],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[1],
		};
		// eventframes
		int[][] eventSequences = {
				new int[1],
		};
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* shop_res_Tile */
	public static final AnimatedSprite createShopSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(6, tiles);
		// Six pieces using regions in the order 2, 5, 4, 3, 1, 0. Only the last two have nonzero
		// offsets: (-1, -9) and (-1, 12).
		group.addFrame(0,0, 2, 0);
		group.addFrame(0,0, 5, 0);
		group.addFrame(0,0, 4, 0);
		group.addFrame(0,0, 3, 0);
		group.addFrame(-1,-9, 1, 0);
		group.addFrame(-1,12, 0, 0);
		group.tiles = new int[7][];
		group.setRow(new int[] {0}, 0);
		// Rows 1, 3 and 5 each put piece 1 (region 5) in front of the single piece of rows 0, 2
		// and 4. Row 6 combines pieces 4 and 5.
		group.setRow(new int[] {1,0}, 1);
		group.setRow(new int[] {2}, 2);
		group.setRow(new int[] {1,2}, 3);
		group.setRow(new int[] {3}, 4);
		group.setRow(new int[] {1,3}, 5);
		group.setRow(new int[] {4,5}, 6);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0 , 1},
				new int[] { 2 , 3},
				new int[] { 4 , 5},
				new int[] { 6 },
		};
		// translations
		int[][] translationSequences = {
				new int[2],
				new int[2],
				new int[2],
				new int[1],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[2],
				new int[2],
				new int[2],
				new int[1],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[2],
				new int[2],
				new int[2],
				new int[1],
		};
		// eventframes
		int[][] eventSequences = {
				new int[2],
				new int[2],
				new int[2],
				new int[1],
		};
		// Sequences 0 to 2 each step from a plain row to its version with piece 1. Sequence 3
		// holds row 6, so the table lengths are 2, 2, 2 and 1.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* play_state_Tile */
	public static final AnimatedSprite createPlayStateSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(4, tiles);
		// The pieces reverse the region order at both ends: piece 0 uses region 3 and piece 3 uses
		// region 0. Row and sequence 0 therefore show region 3.
		group.addFrame(1,0, 3, 0);
		group.addFrame(0,0, 1, 0);
		group.addFrame(0,0, 2, 0);
		group.addFrame(0,0, 0, 0);
		group.tiles = new int[4][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		group.setRow(new int[] {2}, 2);
		group.setRow(new int[] {3}, 3);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0 },
				new int[] { 1 },
				new int[] { 2 },
				new int[] { 3 },
		};
		// translations
		int[][] translationSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
		};
		// eventframes
		int[][] eventSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
		};
		// Four one-frame sequences, sequence i showing row i.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* pochan_Tile */
	public static final AnimatedSprite createPochanSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(1, tiles);
		// The single piece sits at (-99, -87) for the one region that getPochanTiles builds with
		// 197 and 146.
		group.addFrame(-99,-87, 0, 0);
		group.tiles = new int[1][];
		group.setRow(new int[] {0}, 0);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0 },
		};
		// translations
		int[][] translationSequences = {
				new int[1],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[1],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[1],
		};
		// eventframes
		int[][] eventSequences = {
				new int[1],
		};
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* gameLose_Tile */
	public static final AnimatedSprite createGameLoseSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(1, tiles);
		// The single piece sits at (-116, -70) for the one region that getGameLoseTiles builds
		// with 229 and 126.
		group.addFrame(-116,-70, 0, 0);
		group.tiles = new int[1][];
		group.setRow(new int[] {0}, 0);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0 },
		};
		// translations
		int[][] translationSequences = {
				new int[1],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[1],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[1],
		};
		// eventframes
		int[][] eventSequences = {
				new int[1],
		};
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* gameWin_Tile */
	public static final AnimatedSprite createGameWinSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(1, tiles);
		// The single piece sits at (-113, -81) for the one region that getGameWinTiles builds with
		// 220 and 147.
		group.addFrame(-113,-81, 0, 0);
		group.tiles = new int[1][];
		group.setRow(new int[] {0}, 0);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0 },
		};
		// translations
		int[][] translationSequences = {
				new int[1],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[1],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[1],
		};
		// eventframes
		int[][] eventSequences = {
				new int[1],
		};
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* subMenu_Tile */
	public static final AnimatedSprite createSubMenuSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(9, tiles);
		// Pieces 0 to 4 sit at -39, pieces 5 and 6 at -57, and pieces 7 and 8 at 15. All of them
		// use second offset 0 and piece i uses region i.
		group.addFrame(-39,0, 0, 0);
		group.addFrame(-39,0, 1, 0);
		group.addFrame(-39,0, 2, 0);
		group.addFrame(-39,0, 3, 0);
		group.addFrame(-39,0, 4, 0);
		group.addFrame(-57,0, 5, 0);
		group.addFrame(-57,0, 6, 0);
		group.addFrame(15,0, 7, 0);
		group.addFrame(15,0, 8, 0);
		group.tiles = new int[9][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		group.setRow(new int[] {2}, 2);
		group.setRow(new int[] {3}, 3);
		group.setRow(new int[] {4}, 4);
		group.setRow(new int[] {5}, 5);
		group.setRow(new int[] {6}, 6);
		group.setRow(new int[] {7}, 7);
		group.setRow(new int[] {8}, 8);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0, 1, 2, 3, 4},
				new int[] { 5,6,7,8},
		};
		// translations
		int[][] translationSequences = {
				new int[5],
				new int[4],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[5],
				new int[4],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[5],
				new int[4],
		};
		// eventframes
		int[][] eventSequences = {
				new int[5],
				new int[4],
		};
		// Sequence 0 covers rows 0 to 4 and sequence 1 covers rows 5 to 8. The tables have lengths
		// 5 and 4 to match.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* main_City_Tile */
	public static final AnimatedSprite createMainCitySprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(3, tiles);
		// Piece i uses region i. The offsets move from (-19, -28) to (-17, -31) to (-15, -35).
		group.addFrame(-19,-28, 0, 0);
		group.addFrame(-17,-31, 1, 0);
		group.addFrame(-15,-35, 2, 0);
		group.tiles = new int[3][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		group.setRow(new int[] {2}, 2);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0,1,2,},
		};
		// translations
		int[][] translationSequences = {
				new int[3],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[3],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[3],
		};
		// eventframes
		int[][] eventSequences = {
				new int[3],
		};
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* stone_little_Tile */
	public static final AnimatedSprite createStoneLittleSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(2, tiles);
		// Two pieces at 0,0. Each row below is shown by its own one-frame sequence.
		group.addFrame(0,0, 0, 0);
		group.addFrame(0,0, 1, 0);
		group.tiles = new int[2][];
		group.setRow(new int[] {0}, 0);
		group.setRow(new int[] {1}, 1);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0 },
				new int[] { 1 },
		};
		// translations
		int[][] translationSequences = {
				new int[1],
				new int[1],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[1],
				new int[1],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[1],
				new int[1],
		};
		// eventframes
		int[][] eventSequences = {
				new int[1],
				new int[1],
		};
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* load2_Tile */
	public static final AnimatedSprite createLoadSprite(TileSet tiles) {
		// Forty-four pieces in eleven groups of four, one group per row below. Within a column the
		// first offset grows by 13 per group. The fourth column always uses region 0 and runs from
		// 67 to 197 (67+13*10). The first column steps 1 to 12 and then by 13 up to 129.
		SpriteGroup group= new SpriteGroup(44, tiles);
		group.addFrame(1,-26, 2, 0);
		group.addFrame(21,-24,8, 0);
		group.addFrame(42,-25, 4, 0);
		group.addFrame(67,-39, 0, 0);
		group.addFrame(12,-26, 3, 0);
		group.addFrame(34,-24, 7, 0);
		group.addFrame(55,-25, 5, 0);
		group.addFrame(80,-39, 0, 0);
		group.addFrame(25,-26, 2, 0);
		group.addFrame(47,-24,8, 0);
		group.addFrame(68,-25, 6, 0);
		group.addFrame(93,-39, 0, 0);
		group.addFrame(38,-26, 3, 0);
		group.addFrame(60,-24, 7, 0);
		group.addFrame(81,-25, 5, 0);
		group.addFrame(106,-39, 0, 0);
		group.addFrame(51,-26, 2, 0);
		group.addFrame(73,-24,8, 0);
		group.addFrame(94,-25, 4, 0);
		group.addFrame(119,-39, 0, 0);
		group.addFrame(64,-26, 2, 0);
		group.addFrame(86,-24, 8, 0);
		group.addFrame(107,-25, 6, 0);
		group.addFrame(132,-39, 0, 0);
		group.addFrame(77,-26, 3, 0);
		group.addFrame(99,-24, 7, 0);
		group.addFrame(120,-25, 5, 0);
		group.addFrame(145,-39, 0, 0);
		group.addFrame(90,-26, 2, 0);
		group.addFrame(112,-24, 8, 0);
		group.addFrame(133,-25, 4, 0);
		group.addFrame(158,-39, 0, 0);
		group.addFrame(103,-26, 3, 0);
		group.addFrame(125,-24, 7, 0);
		group.addFrame(146,-25, 5, 0);
		group.addFrame(171,-39, 0, 0);
		group.addFrame(116,-26, 2, 0);
		group.addFrame(138,-24,8, 0);
		group.addFrame(159,-25, 6, 0);
		group.addFrame(184,-39, 0, 0);
		group.addFrame(129,-26, 3, 0);
		group.addFrame(151,-24, 7, 0);
		group.addFrame(172,-25, 5, 0);
		group.addFrame(197,-39, 0, 0);
		// Row r holds pieces 4r to 4r+3, so row 10 holds pieces 40 to 43. Adding a group means
		// adding four addFrame calls, raising the 44 by four, and adding one row here.
		group.tiles = new int[11][];
		group.setRow(new int[] {0,1,2,3}, 0);
		group.setRow(new int[] {4,5,6,7}, 1);
		group.setRow(new int[] {8,9,10,11}, 2);
		group.setRow(new int[] {12,13,14,15}, 3);
		group.setRow(new int[] {16,17,18,19}, 4);
		group.setRow(new int[] {20,21,22,23}, 5);
		group.setRow(new int[] {24,25,26,27}, 6);
		group.setRow(new int[] {28,29,30,31}, 7);
		group.setRow(new int[] {32,33,34,35}, 8);
		group.setRow(new int[] {36,37,38,39}, 9);
		group.setRow(new int[] {40,41,42,43}, 10);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0,1,2,3,4,5,6,7,8,9,10},
		};
		// translations
		int[][] translationSequences = {
				new int[11],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[11],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[11],
		};
		// eventframes
		int[][] eventSequences = {
				new int[11],
		};
		// The sequence walks rows 0 to 10 once each, so all tables have eleven entries.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* tmp_state_Tile */
	public static final AnimatedSprite createTmpStateSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(1, tiles);
		// One piece at 0,0 on region 0, the only region getTmpStateTiles builds.
		group.addFrame(0,0, 0, 0);
		group.tiles = new int[1][];
		group.setRow(new int[] {0}, 0);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0 },
		};
		// translations
		int[][] translationSequences = {
				new int[1],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[1],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[1],
		};
		// eventframes
		int[][] eventSequences = {
				new int[1],
		};
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}

	/* bank_Tile */
	public static final AnimatedSprite createBankSprite(TileSet tiles) {
		SpriteGroup group= new SpriteGroup(11, tiles);
		// Eleven pieces using regions in the order 7, 1, 2, 0, 4, 3, 8, 1, 2, 5, 6. Regions 1 and
		// 2 appear twice: first at (-47, -11) and (5, -11), and again both at (-53, -42).
		group.addFrame(-49,-30, 7, 0);
		group.addFrame(-47,-11, 1, 0);
		group.addFrame(5,-11, 2, 0);
		group.addFrame(-65,-28, 0, 0);
		group.addFrame(35,-9, 4, 0);
		group.addFrame(-52,-9, 3, 0);
		group.addFrame(-31,-7, 8, 0);
		group.addFrame(-53,-42, 1, 0);
		group.addFrame(-53,-42, 2, 0);
		group.addFrame(0,-8, 5, 0);
		group.addFrame(0,10, 6, 0);
		group.tiles = new int[4][];
		group.setRow(new int[] {0,1,2,3}, 0);
		// Rows 1 and 2 differ only in their fourth piece: 7 (region 1) or 8 (region 2), both at
		// (-53, -42). Piece 3 (region 0) comes last in rows 0 to 2. Row 3 uses only pieces 9 and
		// 10.
		group.setRow(new int[] {4,5,6,7,3}, 1);
		group.setRow(new int[] {4,5,6,8,3}, 2);
		group.setRow(new int[] {9,10}, 3);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		// Sequences
		int[][] frameSequences = {
				new int[] { 0 },
				new int[] { 1},
				new int[] { 2},
				new int[] { 3},
		};
		// translations
		int[][] translationSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
		};
		// collisionindices
		int[][] collisionSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
		};
		// hurtboxindices
		int[][] hurtboxSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
		};
		// eventframes
		int[][] eventSequences = {
				new int[1],
				new int[1],
				new int[1],
				new int[1],
		};
		// Four one-frame sequences, sequence i showing row i, each table holding four rows of
		// length 1.
		return new AnimatedSprite(group, hitBoxes, frameSequences, translationSequences, collisionSequences, hurtboxSequences, eventSequences);
	}
}
