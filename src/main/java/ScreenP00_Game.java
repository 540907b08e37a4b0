import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The board game: three players walk one ring of squares, buy land, build on it and charge rent
 * until two of them are bankrupt. The board is a TileLayer seen through a TileScroller; the land
 * plots and the pieces are PlayerStates painted by a LinkLevel.
 */
public class ScreenP00_Game extends Scene {
	public static boolean backFromGame = false;
	public static boolean continueSaved = false;
	public static boolean boardActive = false;
	public static int musicX = screenWidth >> 1;
	public static int musicY = (screenHeight >> 1) - 12;

	/** The kinds of square in squareKinds. */
	public static final int LAND = 0, START = 1, RESOURCE = 2, MAIN_CITY = 3, SHOP = 4, CARD = 5;
	/** The ring of squares: 24 along the top and bottom, 20 down each side, 32 pixels each. */
	public static final int COLUMNS = 24, ROWS = 20, SQUARE = 32;
	/** The resource plots: the mine top-left, the lumber yard bottom-right, the ship bottom-left. */
	public static final int[] RESOURCE_SQUARES = { 0, 42, 65 };
	public static final byte[] RESOURCE_KINDS = { 3, 1, 2 };
	public static final int START_SQUARE = 1, SHOP_SQUARE = 31;
	/** Player k's main city stands on CITY_SQUARES[k]. */
	public static final int[] CITY_SQUARES = { 17, 45, 69 };
	public static final int[] CARD_SQUARES = { 9, 35, 50, 75 };

	public static int[] squareKinds;
	public static PlayerState[] players = new PlayerState[3];
	public static int currentPlayer = 0;

	public static TileSet headStateTiles = SpriteSheets.getHeadStateTiles();
	/** Marks the current piece (phase 2). */
	public static AnimatedSprite turnMarker = SpriteSheets.createComputerSprite(SpriteSheets.getComputerTiles());
	/** Animation 1: the roll over a piece. */
	public static AnimatedSprite rollSprite = SpriteSheets.createHeadStateSprite(headStateTiles);
	/** Animation 3: the marker of a kind-5 piece with ammo. */
	public static AnimatedSprite shopSprite = SpriteSheets.createShopSprite(SpriteSheets.getShopTiles());
	/** The buildings of the resource plots: lumber yard, ship and mine (cardImages). */
	public static AnimatedSprite lumberYardSprite = SpriteSheets.createStoneLittleSprite(SpriteSheets.getStoneLittleTiles());
	public static AnimatedSprite shipSprite = SpriteSheets.createTalkBarSprite(SpriteSheets.getTalkBarTiles());
	public static AnimatedSprite cardImages = SpriteSheets.createStoneSprite(SpriteSheets.getStoneTiles());
	/** The houses of the three districts, one frame a level. */
	public static AnimatedSprite houseBlue = SpriteSheets.createHeadStateSprite(headStateTiles);
	public static AnimatedSprite houseRed = new AnimatedSprite(houseBlue);
	public static AnimatedSprite housePink = new AnimatedSprite(houseBlue);
	/** A castle: its base and its flag, which waves while boardActive holds. */
	public static AnimatedSprite castleBase = SpriteSheets.createBankSprite(SpriteSheets.getBankTiles());
	public static AnimatedSprite castleFlag = SpriteSheets.createAutoRunSprite(SpriteSheets.getAutoRunTiles());

	/** The turn: ROLL waits for the dice, WALK moves the piece, ASK waits for an answer. */
	public static final int ROLL = 0, WALK = 1, ASK = 2, NEXT = 3, BROKE = 4, OVER = 5;
	/** The main city's upgrades, the shop's exchange, the held cards, a card's animation. */
	public static final int CITY = 6, TRADE = 7, CARDS = 8, EFFECT = 9;
	public int state = ROLL;
	public int timer = 0;
	public int steps = 0;
	public String message = "";
	/** The plot a question is about, and its price. */
	public PlayerState askedPlot;
	public int askedCost;
	/** The human (player 0) lets the computer play for it. */
	public static boolean autoPlay = false;
	public boolean mapView = false;
	public boolean subMenuOpen = false;
	public int subIndex = 0;
	public boolean musicScreen = false;
	public boolean helpOpen = false;
	/** The cursor of the main city (a building), the shop (give, take) and the held cards. */
	public int cityIndex = 0, give = 0, take = 1, cardSlot = 0;
	/** One card a turn, before the roll. */
	public boolean cardUsed = false;
	/** The card being played: its animations in order, where they play, and whom it hits. */
	public Vector effects = new Vector();
	public int usedCard;
	public PlayerState target;
	public Vector castles = new Vector();

	public GraphNode[] nodes;
	public Vector plots = new Vector();
	public TileLayer map;
	public TileScroller scroller;
	public LinkLevel level;
	public AnimatedSprite subMenu = SpriteSheets.createSubMenuSprite(SpriteSheets.getSubMenuTiles());
	public AnimatedSprite endPicture;

	public static final String[] SUB_MENU = { "继续游戏", "保存游戏", "音乐开关", "游戏帮助", "返回菜单" };

	public ScreenP00_Game() {
		createBoard();
		createPlayers();
		ItemRecord.registry.removeAllElements();
		ItemRecord.registry.addElement(new ItemRecord("导弹", "远程攻击", "摧毁前方最近的建筑", 0, "/ani_daodan_Tile.png"));
		ItemRecord.registry.addElement(new ItemRecord("炸弹", "炸伤对手", "炸伤最近的对手住院两回合", 1, "/ani_bomb_Tile.png"));
		ItemRecord.registry.addElement(new ItemRecord("恶犬", "恶犬追咬", "把最近的对手赶进监狱两回合", 2, "/ani_dog_Tile.png"));
		// continue: the saved game, or a new one when there is none to read
		if (continueSaved) {
			try {
				load(RecordStoreHelper.readRecord("RichVRMS_Game"));
			} catch (Exception e) {
				createBoard();
				createPlayers();
			}
		}
		players[currentPlayer].phase = 2;
		scroller.centerOn(players[currentPlayer].worldX, players[currentPlayer].worldY);
		message = nameOf(players[currentPlayer]) + " 的回合";
	}

	/** A whole number from 0 to n - 1. */
	public static int randomInt(int n) {
		return Math.abs(GameUtil.random.nextInt() % n);
	}

	/** The square's column and row on the map, counted round the ring from the top-left corner. */
	public static int columnOf(int square) {
		if (square < COLUMNS) return square;
		if (square < COLUMNS + ROWS - 1) return COLUMNS - 1;
		if (square < 2 * COLUMNS + ROWS - 2) return 2 * COLUMNS + ROWS - 3 - square;
		return 0;
	}

	public static int rowOf(int square) {
		if (square < COLUMNS) return 0;
		if (square < COLUMNS + ROWS - 1) return square - COLUMNS + 1;
		if (square < 2 * COLUMNS + ROWS - 2) return ROWS - 1;
		return 2 * COLUMNS + 2 * ROWS - 4 - square;
	}

	public final void createBoard() {
		squareKinds = new int[2 * (COLUMNS + ROWS) - 4];
		plots = new Vector();
		squareKinds[START_SQUARE] = START;
		for (int i = 0; i < RESOURCE_SQUARES.length; i++) squareKinds[RESOURCE_SQUARES[i]] = RESOURCE;
		for (int i = 0; i < CITY_SQUARES.length; i++) squareKinds[CITY_SQUARES[i]] = MAIN_CITY;
		for (int i = 0; i < CARD_SQUARES.length; i++) squareKinds[CARD_SQUARES[i]] = CARD;
		squareKinds[SHOP_SQUARE] = SHOP;

		TileSet mapTiles = new TileSet();
		mapTiles.init(RecordStoreHelper.loadImage("/map_Tile.png"), 2);
		mapTiles.addRegion(0, 0, SQUARE, SQUARE); // road
		mapTiles.addRegion(SQUARE, 0, SQUARE, SQUARE); // grass
		SpriteGroup mapGroup = new SpriteGroup(2, mapTiles);
		mapGroup.addFrame(0, 0, 0, 0);
		mapGroup.addFrame(0, 0, 1, 0);
		short[][] tileIds = new short[ROWS][COLUMNS];
		for (int row = 0; row < ROWS; row++)
			for (int col = 0; col < COLUMNS; col++)
				tileIds[row][col] = 1;
		nodes = new GraphNode[squareKinds.length];
		for (int i = 0; i < squareKinds.length; i++) {
			tileIds[rowOf(i)][columnOf(i)] = 0;
			nodes[i] = new GraphNode(columnOf(i) * SQUARE + SQUARE / 2, rowOf(i) * SQUARE + SQUARE / 2);
		}
		for (int i = 0; i < nodes.length; i++) nodes[i].links.addElement(nodes[(i + 1) % nodes.length]);
		map = new TileLayer(mapGroup, new HitBoxGroup(0), SQUARE, SQUARE, tileIds, new short[ROWS][COLUMNS], false, false);
		// the view lies between the three player lines at the top and the message line at the foot
		int line = getTextHeight();
		scroller = new TileScroller(0, 3 * line, screenWidth, screenHeight - 4 * line, map, false, 0);
		level = new LinkLevel();
		level.setMap(map);
		level.setScrollBuffer(scroller);
		level.staticSprites = nodes;

		// one plot on every land and resource square
		AnimatedSprite plotSprite = SpriteSheets.createPlayStateSprite(SpriteSheets.getPlayStateTiles());
		for (int i = 0; i < squareKinds.length; i++) {
			if (squareKinds[i] != LAND && squareKinds[i] != RESOURCE) continue;
			PlayerState plot = new PlayerState(plotSprite, 1);
			plot.squares = new int[] { i };
			plot.plotKind = 0;
			for (int k = 0; k < RESOURCE_SQUARES.length; k++)
				if (RESOURCE_SQUARES[k] == i) plot.plotKind = RESOURCE_KINDS[k];
			plot.slot = (byte) (i * PlayerState.DISTRICT_NAMES.length / squareKinds.length);
			standOn(plot, i);
			plots.addElement(plot);
			LinkLevel.addSprite(plot);
		}

		// a castle for each row of LinkLevel.linkTable, waiting for two top-level plots
		castles = new Vector();
		for (int row = 0; row < LinkLevel.linkTable.length; row++) {
			PlayerState castle = new PlayerState(plotSprite, 1);
			castle.plotKind = 5;
			castle.buildLevel = 0;
			castle.castleRow = row;
			castle.squares = LinkLevel.linkTable[row];
			standOn(castle, castle.squares[0]);
			castles.addElement(castle);
			LinkLevel.queueSprite(castle);
		}

		// the main cities, one frame each, the shop and the card squares
		AnimatedSprite city = SpriteSheets.createMainCitySprite(SpriteSheets.getMainCityTiles());
		for (int k = 0; k < CITY_SQUARES.length; k++) {
			AnimatedSprite sprite = new AnimatedSprite(city);
			sprite.setAnimationFrame(0, k);
			mark(sprite, CITY_SQUARES[k]);
		}
		AnimatedSprite shop = new AnimatedSprite(shopSprite);
		shop.setAnimationFrame(3, 0);
		mark(shop, SHOP_SQUARE);
		for (int i = 0; i < CARD_SQUARES.length; i++) mark(new AnimatedSprite(cardImages), CARD_SQUARES[i]);
	}

	/** An overlay (plot or castle) drawn from the square's top-left corner, in draw order by its row. */
	public final void standOn(PlayerState overlay, int square) {
		overlay.worldX = nodes[square].x - SQUARE / 2 + 2;
		overlay.worldY = nodes[square].y - SQUARE / 2 + 2;
		overlay.depth = overlay.worldY;
	}

	/** A picture standing on a square, painted by the level with the other projectiles. */
	public final void mark(AnimatedSprite sprite, int square) {
		sprite.worldX = nodes[square].x;
		sprite.worldY = nodes[square].y + SQUARE / 2;
		LinkLevel.addProjectile(sprite);
	}

	/** Player 0 is the human's head, 1 and 2 the computers', as head selection placed them. */
	public final void createPlayers() {
		AnimatedSprite heads = SpriteSheets.createHeadSprite(SpriteSheets.getHeadTiles());
		for (int head = 0; head < ScreenP00_Menu.headChoices.length; head++) {
			int k = ScreenP00_Menu.headChoices[head];
			if (k < 0) continue;
			PlayerState p = new PlayerState(heads, 0);
			p.setAnimationFrame(0, head);
			p.slot = (byte) (head + 1);
			p.playerMark = (byte) (k + 1);
			p.square = START_SQUARE;
			p.height = SQUARE;
			players[k] = p;
			place(p);
		}
		currentPlayer = 0;
	}

	/** Puts the piece on its square, in draw order over the plot there. */
	public final void place(PlayerState p) {
		p.worldX = nodes[p.square].x;
		p.worldY = nodes[p.square].y;
		p.depth = p.worldY;
		LinkLevel.sprites.removeElement(p);
		if (!p.bankrupt) LinkLevel.addSprite(p);
	}

	public static String nameOf(PlayerState p) {
		return PlayerState.PLAYER_NAMES[p.slot];
	}

	/** The human answers unless auto play is on; the computers always decide themselves. */
	public final boolean humanTurn() {
		return currentPlayer == 0 && !autoPlay;
	}

	public final void update() {
		boardActive = !(helpOpen || musicScreen || subMenuOpen);
		if (helpOpen) {
			updateHelp();
			return;
		}
		if (musicScreen) {
			if (isPressed(327680) || isPressed(32)) ScreenP00_Menu.toggleMusic();
			if (isPressed(131072)) musicScreen = false;
			return;
		}
		if (subMenuOpen) {
			updateSubMenu();
			return;
		}
		if (mapView) {
			if (isDown(4096) || isDown(4)) scroller.scrollBy(0, -8);
			if (isDown(8192) || isDown(256)) scroller.scrollBy(0, 8);
			if (isDown(16384) || isDown(16)) scroller.scrollBy(-8, 0);
			if (isDown(32768) || isDown(64)) scroller.scrollBy(8, 0);
			if (isPressed(512) || isPressed(131072)) {
				mapView = false;
				scroller.centerOn(players[currentPlayer].worldX, players[currentPlayer].worldY);
			}
			return;
		}
		if (state == OVER) {
			if (isPressed(-1)) backToMenu();
			return;
		}
		if (isPressed(2048)) autoPlay = !autoPlay;
		if (isPressed(512)) {
			mapView = true;
			return;
		}
		// outside a question (buying, the main city, the shop, the cards) right soft opens the sub menu
		if (state != ASK && state != CITY && state != TRADE && state != CARDS && isPressed(131072)) {
			subMenuOpen = true;
			subIndex = 0;
			return;
		}
		PlayerState p = players[currentPlayer];
		timer++;
		switch (state) {
			case ROLL:
				// before the roll a card may be played: the human opens its cards with #, a
				// computer plays one when a rival is in reach
				if (!cardUsed && humanTurn() && isPressed(1024)) {
					openCards(p);
				} else if (!cardUsed && !humanTurn() && timer == 1 && firstCard(p) >= 0
						&& distance(p, nearestRival(p)) <= 6) {
					useCard(p, firstCard(p));
				} else if (humanTurn() ? isPressed(327680) || isPressed(32) : timer > 15) {
					roll(p);
				}
				break;
			case CITY:
				updateCity(p);
				break;
			case TRADE:
				updateTrade(p);
				break;
			case CARDS:
				updateCards(p);
				break;
			case EFFECT:
				updateEffect();
				break;
			case WALK:
				scroller.moveTowards(p.worldX, p.worldY);
				if (timer % 4 == 0) {
					p.square = MathUtil.wrapIndex(p.square, p.direction, squareKinds.length);
					place(p);
					steps--;
					if (steps == 0) land(p);
				}
				break;
			case ASK:
				if (humanTurn()) {
					if (isPressed(327680) || isPressed(32)) answer(p, true);
					else if (isPressed(131072)) answer(p, false);
				} else {
					answer(p, p.cash >= askedCost);
				}
				break;
			case NEXT:
				if (timer > 20) nextPlayer();
				break;
			case BROKE:
				if (timer > 40) {
					int left = 0;
					for (int i = 0; i < players.length; i++)
						if (!players[i].bankrupt) left++;
					if (left <= 1) gameOver();
					else nextPlayer();
				}
				break;
		}
	}

	/** One die, 1 to 6, or two once 两个筛子 is built; the piece walks their sum. */
	public final void roll(PlayerState p) {
		int die = randomInt(6) + 1;
		steps = die;
		if (p.built[0]) {
			die = randomInt(6) + 1;
			steps += die;
		}
		p.badge = (byte) die;
		p.badgeTime = 5;
		message = nameOf(p) + " 掷出 " + steps + " 点";
		scroller.resetFlags();
		setState(WALK);
	}

	/** What the square the piece stopped on asks of it. */
	public final void land(PlayerState p) {
		PlayerState plot = LinkLevel.findLinked(p);
		setState(NEXT);
		switch (LinkLevel.getTileType(p)) {
			case MAIN_CITY:
				if (p.square == CITY_SQUARES[p.playerMark - 1]) {
					p.refreshAffordable();
					cityIndex = 0;
					message = nameOf(p) + " 回到主城";
					setState(CITY);
				}
				return;
			case SHOP:
				if (humanTurn()) {
					message = "商店：左右选择付出，上下选择换取";
					setState(TRADE);
				}
				return;
			case CARD:
				for (int i = 0; i < p.cards.length; i++) {
					if (p.cards[i] < 0) {
						p.cards[i] = (byte) ItemRecord.randomIndex();
						message = nameOf(p) + " 获得道具卡：" + ItemRecord.getTitle(p.cards[i]);
						return;
					}
				}
				return;
		}
		if (plot == null) return;
		if (plot.ownerMark == 0) {
			if (p.cash + p.bank >= plot.getPrice()) ask(plot, "购买" + plotName(plot) + "？");
		} else if (plot.ownerMark == p.playerMark) {
			if (canUpgrade(plot) && p.cash + p.bank >= plot.getPrice()) ask(plot, "升级" + plotName(plot) + "？");
		} else {
			payRent(p, plot);
		}
	}

	public static String plotName(PlayerState plot) {
		return plot.plotKind == 0 || plot.plotKind == 4 ? PlayerState.DISTRICT_NAMES[plot.slot] : "地块";
	}

	/** Land can be raised to level 2 of its house; a resource plot builds once. */
	public static boolean canUpgrade(PlayerState plot) {
		if (plot.plotKind == 0) return true;
		if (plot.plotKind == 4) return plot.buildLevel < 2;
		return plot.plotKind >= 1 && plot.plotKind <= 3 && plot.buildLevel == -1;
	}

	public final void ask(PlayerState plot, String question) {
		askedPlot = plot;
		askedCost = plot.getPrice();
		message = question + " 价格 " + askedCost;
		setState(ASK);
	}

	/** Yes buys a free plot or builds on one's own, paying its price. */
	public final void answer(PlayerState p, boolean yes) {
		if (yes) {
			p.pay(askedCost);
			if (askedPlot.ownerMark == 0) {
				p.claim(askedPlot, (byte) currentPlayer);
				message = nameOf(p) + " 买下" + plotName(askedPlot);
			} else {
				askedPlot.upgrade();
				message = nameOf(p) + " 升级了" + plotName(askedPlot);
				// with 建造城堡, two top-level houses of one owner side by side become a castle
				if (p.built[2] && askedPlot.plotKind == 4 && askedPlot.buildLevel == 2) {
					LinkLevel.updateLinks(askedPlot.squares[0]);
					if (LinkLevel.hasActiveLink) message = nameOf(p) + " 建起了城堡";
					LinkLevel.activateLink();
				}
			}
		} else {
			message = nameOf(p) + " 放弃了";
		}
		askedPlot = null;
		setState(NEXT);
	}

	/** The owner earns what the player could pay of the rent. */
	public final void payRent(PlayerState p, PlayerState plot) {
		PlayerState owner = players[plot.ownerIndex];
		int rent = plot.getRent() * (owner.built[1] ? 2 : 1);
		int had = p.cash + p.bank;
		p.pay(rent);
		int paid = p.bankrupt ? had : rent;
		owner.earn(paid);
		message = nameOf(p) + " 付给 " + nameOf(owner) + " 租金 " + paid;
		if (p.bankrupt) goBankrupt(p);
	}

	/** Its plots are free again and its piece leaves the board. */
	public final void goBankrupt(PlayerState p) {
		LinkLevel.freePlotsOf(p.playerMark - 1);
		LinkLevel.sprites.removeElement(p);
		message = nameOf(p) + " 破产了";
		if (endPicture == null) endPicture = SpriteSheets.createPochanSprite(SpriteSheets.getPochanTiles());
		setState(BROKE);
	}

	public final void nextPlayer() {
		players[currentPlayer].phase = -1;
		players[currentPlayer].clearBadge();
		do {
			currentPlayer = (currentPlayer + 1) % players.length;
		} while (players[currentPlayer].bankrupt || missesTurn(players[currentPlayer]));
		players[currentPlayer].phase = 2;
		// the turn starts with what the player's resource plots produce
		LinkLevel.countProduction(players[currentPlayer]);
		players[currentPlayer].applyResourceIncome();
		cardUsed = false;
		scroller.centerOn(players[currentPlayer].worldX, players[currentPlayer].worldY);
		message = nameOf(players[currentPlayer]) + " 的回合";
		setState(ROLL);
	}

	/** One turn less in hospital or prison. */
	public static boolean missesTurn(PlayerState p) {
		if (p.cooldown <= 0) return false;
		p.cooldown--;
		return true;
	}

	/** The human picks up/down and confirms; a computer buys every upgrade it can afford. */
	public final void updateCity(PlayerState p) {
		if (humanTurn()) {
			if (isPressed(4096) || isPressed(4)) cityIndex = MathUtil.wrapIndex(cityIndex, -1, 3);
			if (isPressed(8192) || isPressed(256)) cityIndex = MathUtil.wrapIndex(cityIndex, 1, 3);
			if (isPressed(327680) || isPressed(32)) buyUpgrade(p, cityIndex);
			if (isPressed(131072)) setState(NEXT);
		} else {
			for (int k = 0; k < PlayerState.BUILDING_NAMES.length; k++) buyUpgrade(p, k);
			setState(NEXT);
		}
	}

	public final void buyUpgrade(PlayerState p, int k) {
		p.refreshAffordable();
		if (!p.affordable[k]) return;
		p.buy(k);
		message = nameOf(p) + " 升级：" + PlayerState.BUILDING_NAMES[k];
	}

	/** One unit of the resource given for one of the resource taken. */
	public final void updateTrade(PlayerState p) {
		if (isPressed(16384) || isPressed(16)) give = MathUtil.wrapIndex(give, -1, 3);
		if (isPressed(32768) || isPressed(64)) give = MathUtil.wrapIndex(give, 1, 3);
		if (isPressed(4096) || isPressed(4)) take = MathUtil.wrapIndex(take, -1, 3);
		if (isPressed(8192) || isPressed(256)) take = MathUtil.wrapIndex(take, 1, 3);
		if ((isPressed(327680) || isPressed(32)) && give != take && p.resources[give] > 0) {
			p.resources[give]--;
			p.resources[take]++;
		}
		if (isPressed(131072)) setState(NEXT);
	}

	/** The first slot of cards that holds a card, or -1. */
	public static int firstCard(PlayerState p) {
		for (int i = 0; i < p.cards.length; i++)
			if (p.cards[i] >= 0) return i;
		return -1;
	}

	public final void openCards(PlayerState p) {
		cardSlot = firstCard(p);
		if (cardSlot < 0) {
			message = "没有道具卡";
			return;
		}
		setState(CARDS);
	}

	/** Left/right go through the held cards, confirm plays one, right soft closes. */
	public final void updateCards(PlayerState p) {
		int step = isPressed(16384) || isPressed(16) ? -1 : isPressed(32768) || isPressed(64) ? 1 : 0;
		if (step != 0) {
			do {
				cardSlot = MathUtil.wrapIndex(cardSlot, step, p.cards.length);
			} while (p.cards[cardSlot] < 0);
		}
		if (isPressed(327680) || isPressed(32)) useCard(p, cardSlot);
		else if (isPressed(131072)) setState(ROLL);
	}

	/** The nearest other player still in the game, counted round the ring either way. */
	public static PlayerState nearestRival(PlayerState p) {
		PlayerState nearest = null;
		for (int i = 0; i < players.length; i++) {
			if (players[i] == p || players[i].bankrupt) continue;
			if (nearest == null || distance(p, players[i]) < distance(p, nearest)) nearest = players[i];
		}
		return nearest;
	}

	public static int distance(PlayerState a, PlayerState b) {
		int d = MathUtil.wrapIndex(b.square, -a.square, squareKinds.length);
		return Math.min(d, squareKinds.length - d);
	}

	/** Takes the card from its slot and plays its animations over the target; then it acts. */
	public final void useCard(PlayerState p, int slot) {
		usedCard = ItemRecord.getCode(p.cards[slot]);
		p.cards[slot] = -1;
		cardUsed = true;
		effects.removeAllElements();
		if (usedCard == 0) {
			target = LinkLevel.findAtOffset(p.square);
			effects.addElement(SpriteFactory.createDaodanSprite(SpriteFactory.createDaodanFrames()));
		} else {
			target = nearestRival(p);
			if (usedCard == 1) {
				effects.addElement(SpriteFactory.createBombSprite(SpriteFactory.createBombFrames()));
				effects.addElement(SpriteFactory.createPrisonSprite(SpriteFactory.createBombEffectFrames()));
				effects.addElement(SpriteFactory.createHospitalSprite(SpriteFactory.createHospitalFrames()));
			} else {
				effects.addElement(SpriteFactory.createDogSprite(SpriteFactory.createDogFrames()));
				effects.addElement(SpriteFactory.createWalkerSprite(SpriteFactory.createPrisonFrames()));
			}
		}
		message = nameOf(p) + " 使用" + ItemRecord.getTitle(usedCard);
		showEffect();
		setState(EFFECT);
	}

	public final void showEffect() {
		AnimatedSprite effect = (AnimatedSprite) effects.elementAt(0);
		effect.worldX = target.worldX;
		effect.worldY = target.worldY;
		LinkLevel.addShot(effect);
		scroller.centerOn(target.worldX, target.worldY);
	}

	/** Each animation runs once; after the last the card acts and the player rolls. */
	public final void updateEffect() {
		AnimatedSprite effect = (AnimatedSprite) effects.elementAt(0);
		if (!effect.advanceOnce()) return;
		LinkLevel.shots.removeElement(effect);
		effects.removeElementAt(0);
		if (effects.size() > 0) {
			showEffect();
			return;
		}
		if (usedCard == 0) {
			// a castle falls back into its two plots
			if (target.plotKind == 5) target.release();
			else target.demolish();
			message = "导弹摧毁了" + plotName(target) + "的建筑";
		} else {
			target.cooldown = 2;
			message = nameOf(target) + (usedCard == 1 ? " 被炸伤住院" : " 被恶犬赶进监狱");
		}
		scroller.centerOn(players[currentPlayer].worldX, players[currentPlayer].worldY);
		setState(ROLL);
	}

	/** The win picture when the human is the one left, else the lose picture. */
	public final void gameOver() {
		if (players[0].bankrupt) {
			endPicture = SpriteSheets.createGameLoseSprite(SpriteSheets.getGameLoseTiles());
			message = "你输了";
		} else {
			endPicture = SpriteSheets.createGameWinSprite(SpriteSheets.getGameWinTiles());
			message = "你赢了";
		}
		setState(OVER);
	}

	public final void setState(int next) {
		state = next;
		timer = 0;
	}

	public final void updateSubMenu() {
		if (isPressed(4096) || isPressed(4)) subIndex = MathUtil.wrapIndex(subIndex, -1, SUB_MENU.length);
		if (isPressed(8192) || isPressed(256)) subIndex = MathUtil.wrapIndex(subIndex, 1, SUB_MENU.length);
		if (isPressed(131072)) subMenuOpen = false;
		if (!isPressed(327680) && !isPressed(32)) return;
		switch (subIndex) {
			case 0:
				subMenuOpen = false;
				break;
			case 1:
				save();
				message = "游戏已保存";
				subMenuOpen = false;
				break;
			case 2:
				musicScreen = true;
				break;
			case 3:
				helpOpen = true;
				IntroScreen.show(ScreenP00_Menu.introText, null, 1, 1, screenWidth - 2, screenHeight - 2);
				break;
			case 4:
				backToMenu();
				break;
		}
	}

	/** The intro text as the main menu scrolls it: up/down, left/right a page, fire closes. */
	public final void updateHelp() {
		if (isPressed(16384)) IntroScreen.scroll(-(screenHeight - 32));
		if (isPressed(32768)) IntroScreen.scroll(screenHeight - 32);
		if (isDown(4096)) IntroScreen.scroll(-getTextHeight() / 2);
		if (isDown(8192)) IntroScreen.scroll(getTextHeight() / 2);
		if (isPressed(65536)) {
			IntroScreen.hide();
			helpOpen = false;
		}
	}

	/**
	 * Record 2 of RichVRMS_Game: whose turn, auto play, then each player, plot and castle. The heads
	 * go to RichVRMS_Menu.
	 */
	public final void save() {
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(buffer);
			out.writeByte(currentPlayer);
			out.writeBoolean(autoPlay);
			for (int i = 0; i < players.length; i++) {
				PlayerState p = players[i];
				out.writeInt(p.square);
				out.writeInt(p.cash);
				out.writeInt(p.bank);
				for (int k = 0; k < 3; k++) {
					out.writeInt(p.resources[k]);
					out.writeBoolean(p.built[k]);
				}
				out.write(p.cards);
				out.writeBoolean(p.bankrupt);
				out.writeByte(p.cooldown);
			}
			for (int i = 0; i < plots.size() + castles.size(); i++) {
				PlayerState plot = overlay(i);
				out.writeByte(plot.ownerMark);
				out.writeByte(plot.ownerIndex);
				out.writeByte(plot.plotKind);
				out.writeByte(plot.buildLevel);
				out.writeBoolean(plot.visible);
				out.writeBoolean(plot.hidden);
			}
			RecordStoreHelper.writeRecord(buffer, "RichVRMS_Game");
			ScreenP00_Menu.saveHeadChoices();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Reads back what save wrote, in the same order. */
	public final void load(DataInputStream in) throws IOException {
		currentPlayer = in.readByte();
		autoPlay = in.readBoolean();
		for (int i = 0; i < players.length; i++) {
			PlayerState p = players[i];
			p.square = in.readInt();
			p.cash = in.readInt();
			p.bank = in.readInt();
			for (int k = 0; k < 3; k++) {
				p.resources[k] = in.readInt();
				p.built[k] = in.readBoolean();
			}
			in.readFully(p.cards);
			p.bankrupt = in.readBoolean();
			p.cooldown = in.readByte();
			place(p);
		}
		for (int i = 0; i < plots.size() + castles.size(); i++) {
			PlayerState plot = overlay(i);
			plot.ownerMark = in.readByte();
			plot.ownerIndex = in.readByte();
			plot.plotKind = in.readByte();
			plot.buildLevel = in.readByte();
			plot.visible = in.readBoolean();
			plot.hidden = in.readBoolean();
			if (plot.plotKind == 5 && plot.visible) LinkLevel.addSprite(plot);
		}
	}

	/** The plots, then the castles. */
	public final PlayerState overlay(int i) {
		return (PlayerState) (i < plots.size() ? plots.elementAt(i) : castles.elementAt(i - plots.size()));
	}

	/** The menu plays its cover-and-reveal transition on the way back (backFromGame). */
	public final void backToMenu() {
		backFromGame = true;
		resetTransition();
		loadScene("ScreenP00_Menu");
	}

	public final void paint(Graphics g) {
		clearScreen(g, 0);
		level.paint(g);
		int line = getTextHeight();
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, line * players.length);
		g.fillRect(0, screenHeight - line, screenWidth, line);
		for (int i = 0; i < players.length; i++) {
			PlayerState p = players[i];
			String text = (i == currentPlayer ? ">" : " ") + nameOf(p)
					+ (p.bankrupt ? " 破产" : " 现金" + p.cash + " 存款" + p.bank);
			drawText(g, text, 1, i * line, i == 0 ? 0xffff00 : 0xffffff);
		}
		if (autoPlay) drawText(g, "托管", screenWidth - getTextWidth("托管") - 1, 0, 0xff0000);
		String bottom = mapView ? "查看地图 按9键返回" : message;
		drawText(g, bottom, 1, screenHeight - line, 0xffffff);
		if (endPicture != null && (state == BROKE || state == OVER)) {
			endPicture.draw(g, screenWidth >> 1, screenHeight >> 1);
			if (state == OVER) drawText(g, "按任意键返回菜单", 1, screenHeight - 2 * line, 0xffffff);
		}
		PlayerState p = players[currentPlayer];
		String stock = "";
		for (int k = 0; k < 3; k++) stock += PlayerState.RESOURCE_NAMES[k] + p.resources[k] + " ";
		if (state == CITY) {
			String[] lines = new String[4];
			for (int k = 0; k < 3; k++) {
				int[] cost = PlayerState.BUILD_COSTS[k];
				lines[k] = PlayerState.BUILDING_NAMES[k] + " " + cost[0] + "/" + cost[1] + "/" + cost[2]
						+ (p.built[k] ? " 已建" : p.affordable[k] ? "" : " 不足");
			}
			lines[3] = stock;
			drawPanel(g, lines, cityIndex);
		} else if (state == TRADE) {
			drawPanel(g, new String[] { "付出 " + PlayerState.RESOURCE_NAMES[give] + " 换取 "
					+ PlayerState.RESOURCE_NAMES[take], stock, "", "" }, -1);
			for (int k = 0; k < 3; k++) {
				shopSprite.setAnimationFrame(k, k == give || k == take ? 1 : 0);
				shopSprite.draw(g, (screenWidth >> 1) - 40 + 30 * k, (screenHeight >> 1) + 2);
			}
		} else if (state == CARDS) {
			int code = ItemRecord.getCode(p.cards[cardSlot]);
			drawPanel(g, new String[] { ItemRecord.getTitle(code) + " " + ItemRecord.getSubtitle(code),
					ItemRecord.getDetail(code), "", "", "" }, 0);
			for (int i = 0; i < p.cards.length; i++) {
				if (p.cards[i] < 0) continue;
				cardImages.setAnimationFrame(0, ItemRecord.getCode(p.cards[i]));
				cardImages.draw(g, 8 + 33 * i, screenHeight >> 1);
				if (i == cardSlot) g.drawRect(8 + 33 * i, screenHeight >> 1, 32, 33);
			}
		}
		if (subMenuOpen && !musicScreen) {
			int top = (screenHeight - SUB_MENU.length * 24) >> 1;
			for (int i = 0; i < SUB_MENU.length; i++) {
				subMenu.setAnimationFrame(0, i);
				subMenu.draw(g, screenWidth >> 1, top + i * 24);
				drawText(g, SUB_MENU[i], (screenWidth - getTextWidth(SUB_MENU[i])) >> 1, top + i * 24 + 6,
						i == subIndex ? 0xffff00 : 0xffffff);
			}
		}
		if (musicScreen) {
			// as the main menu's music screen draws it
			subMenu.setAnimationFrame(1, 0);
			subMenu.draw(g, musicX, musicY);
			subMenu.setAnimationFrame(1, MidiPlayer.playing ? 2 : 3);
			subMenu.draw(g, musicX, musicY);
			drawText(g, MidiPlayer.playing ? "音乐：开" : "音乐：关", musicX - 20, musicY + 6, 0xffffff);
		}
		IntroScreen.paint(g);
	}

	/** Lines of text in a box across the middle of the screen, the selected one in yellow. */
	public static void drawPanel(Graphics g, String[] lines, int selected) {
		int line = getTextHeight();
		int top = (screenHeight - lines.length * line) >> 1;
		g.setColor(0);
		g.fillRect(4, top - 2, screenWidth - 8, lines.length * line + 4);
		g.setColor(0xffffff);
		g.drawRect(4, top - 2, screenWidth - 9, lines.length * line + 3);
		for (int i = 0; i < lines.length; i++)
			drawText(g, lines[i], 8, top + i * line, i == selected ? 0xffff00 : 0xffffff);
	}

	/** Shown again after the host's pause: the card animations, held while paused, go on. */
	public final void onEnter() {
		GameMIDlet.paused = false;
	}

	public final void onLeave() {
	}
}
