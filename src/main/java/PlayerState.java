/*
 * One class serves two roles, chosen by controlMode in the constructor: mode 0 is a player piece
 * with cash, bank, resources, buildings and cards, and mode 1 is a board plot with plotKind,
 * buildLevel, ownerMark and ownerIndex. pay, earn, clearBadge and applyResourceIncome return early
 * for mode 1, while upgrade, demolish and release act only when mode is above 0, and getRent only
 * for mode 1. draw dispatches on mode to renderBoard or renderOverlay, both of which set frames on
 * shared sprites held by ScreenP00_Game. claim is the link between the roles, copying a player's
 * playerMark into a plot. affordable is only current after refreshAffordable, which buy calls
 * after spending.
 */
import javax.microedition.lcdui.Graphics;

public final class PlayerState extends AnimatedSprite {
    // 0: 绘制棋盘角色, 1: 绘制操作界面
    public byte mode = -1;
    // 角色是否破产
    public boolean bankrupt = false;
    public int square;
    public int penalty;
    public int reserve;
    public int spare;
    public byte direction = 1;
    /**
     * renderBoard reads facing only in phase 2 to place the turn marker, and facings outside 0 to
     * 3 draw nothing there.
     */
    public int facing = 0;
    /**
     * kind 5 together with a positive ammo makes renderBoard draw the shop sprite. resetPiece sets
     * it to 0.
     */
    public byte kind;

    public static final int[] ROUND_BONUS;

    static {
        // Only index 5 is read here, as the shopSprite animation index in renderBoard.
        ROUND_BONUS = new int[]{
                0,
                0,
                1,
                0,
                2,
                3,
        };
    }

    public byte ammo = 0;
    // 徽章帧, -1 时不绘制
    public byte badge = -1;
    /**
     * renderBoard and clearBadge both need badgeTime above 0, and clearBadge sets it to 0, so it
     * must be raised again before a new badge shows.
     */
    public byte badgeTime = 5;

    /**
     * Phase 2 is the only value that makes renderBoard draw the turn marker.
     */
    public byte phase = -1;
    public boolean locked = false;
    public byte rank = 0;
    public byte choice = 0;// 当前选择(0-4)
    /**
     * The castle starts marked built, so it stays unavailable unless resetPiece clears it, and only
     * the controlMode 0 path calls resetPiece.
     */
    public boolean []built = new boolean[]{false, false, true};
    /**
     * All false until refreshAffordable first runs. Indexed like built and the rows of
     * BUILD_COSTS.
     */
    public boolean[] affordable = new boolean[3];

    // 未建造且三种资源都足够的才可建造
    public final void refreshAffordable() {
        // A new array is made on each call, so any earlier reference to affordable keeps the old
        // values.
        affordable = new boolean[3];
        for (int k = 0; k < affordable.length; k++) {
            if (built[k]) {
                affordable[k] = false;
                continue;
            }
            // Counts how many of the three resources meet row k of BUILD_COSTS. For example,
            // resources {100, 50, 40} against dice costs {100, 50, 50} count 2, so dice stay
            // unaffordable.
            int countClose = 0;
            for (int j = 0; j < affordable.length; j++) {
                if (resources[j] >= BUILD_COSTS[k][j])
                    countClose++;
            }
            affordable[k] = countClose == 3;
        }
    }

    // 建造筛子|双倍租金|建造城堡
    public final void buy(int k) {
        // Reads affordable as last computed, so refreshAffordable must have run since the latest
        // change to resources. When k is unaffordable nothing is spent, but the refresh below
        // still runs.
        if (affordable[k]) {
            for (int i = 0; i < affordable.length; i++) {
                // For example, resources {120, 60, 80} buying k 0 become {20, 10, 30}, built[0]
                // turns true and firstBuilt is set.
                resources[i] -= BUILD_COSTS[k][i];
                if (resources[i] <= 0) {
                    resources[i] = 0;
                }
            }
            built[k] = true;
            if (k == 0) firstBuilt = true;
        }
        refreshAffordable();
    }

    // 在 text 中 key 之后偏移 offset 处读取 length 位十进制数, 失败返回 -1
    public static int readNumber(String text, String key, int length, int offset) {
        try {
            // A missing key gives -1. A null text, a substring past the end or non-digits throw
            // and are caught as -1. For example, text "lv=0123x" with key "lv=", length 2 and
            // offset 1 gives start 3, reads "12" and returns 12. parseInt accepts a leading sign,
            // so "-5" returns -5.
            if (text.indexOf(key) < 0) return -1;
            int start = text.indexOf(key) + key.length();
            return Integer.parseInt(text.substring(start + offset, start + offset + length), 10);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Set only when building 0 is bought. resetPiece does not clear it.
     */
    public boolean firstBuilt = false;
    // 建造筛子|双倍租金|建造城堡
    public static final String[] BUILDING_NAMES = new String[]{
            "两个筛子",
            "双倍租金",
            "建造城堡"
    };

    /**
     * Row is the building index k, and the column is the resource index in the same order as
     * resources.
     */
    public static final int[][] BUILD_COSTS = new int[][]{
            {100, 50, 50}, // 建造筛子
            {50, 100, 50}, // 双倍租金
            {100, 100, 200} // 城堡
    };

    /**
     * resetPiece zeroes tick and cooldown but leaves turn as it is.
     */
    public byte tick = 0;
    public byte turn = 0;
    public byte cooldown = 0;

    /**
     * claim copies this into a plot's ownerMark, and a value of 0 there means no pick.
     */
    public byte playerMark = 0;
    public static String[] PLAYER_NAMES = new String[]{
            "", "钱夫人", "阿土伯", "孙小美", "乌米", "沙隆巴斯"
    };

    /**
     * Not final. cash and bank read these at construction and in resetPiece, so a change reaches only
     * players created or reset afterwards.
     */
    public static int START_CASH = 20000;
    public static int START_BANK = 20000;
    public int cash = START_CASH;
    public int bank = START_BANK;
    /**
     * Same index order as RESOURCE_NAMES and the columns of BUILD_COSTS. applyResourceIncome caps
     * each entry at 999.
     */
    public int resources[] = new int[3]; // 鱼,木材,矿
    public int[] produce = new int[3];

    public static final String[] RESOURCE_NAMES = new String[]{
            "鱼","木材","矿"
    };

    /**
     * After pay, this holds the full amount when cash covered it, 0 when the bank covered the
     * rest, and the unpaid part after cash when the player went bankrupt.
     */
    public int pendingPay = 0;
    public int pendingGain = 0;
    public boolean paused = false;
    public int[] tally = new int[3];

    /**
     * In renderOverlay for plotKind 4, slots 0, 1 and 2 pick the blue, red and pink house sprites,
     * the same order as DISTRICT_NAMES.
     */
    public byte slot = 0;
    public static String[] DISTRICT_NAMES = new String[]{
            "蓝色小洋楼", "红色小洋楼", "粉色小洋楼"
    };

    static {
        // 未被使用
        String[] names = new String[]{
                "","伐木场", "大货船", "矿洞"
        };
    }

    public byte ownerIndex = -1;
    /**
     * 0 means the plot has no pick. claim sets ownerMark and ownerIndex together, while freePlot,
     * clearSelection and release clear them.
     */
    public byte ownerMark = 0;
    public byte plotKind = -1;
    /**
     * -1 means nothing is built. upgrade, demolish and release change it, and getPrice and getRent
     * price by it.
     */
    public byte buildLevel = -1;
    public boolean hidden = false;
    /**
     * Passed to LinkLevel.removeLinkedSprite when release is called on a plotKind 5 plot.
     */
    public int castleRow = -1;
    // 所在的棋盘格, 棋子不在任何格上时为 -1
    public int[] squares = new int[]{-1};
    // LinkLevel 的绘制顺序: depth + height
    public int depth = 0;
    public int height = 0;

    /**
     * Any controlMode other than 0 or 1 leaves mode at -1. That piece draws only the base sprite
     * and is refused by upgrade, demolish and release, but pay and earn still act on it.
     */
    public PlayerState(AnimatedSprite parent, int controlMode) {
        super(parent);
        switch (controlMode) {
            case 0:
                mode = 0;
                resetPiece();
                break;
            case 1:
                mode = 1;
                break;
            default:
                break;
        }
    }

    /**
     * Leaves firstBuilt, turn, badge and affordable as they were, so affordable stays all false
     * until refreshAffordable runs.
     */
    private void resetPiece() {
        built = new boolean[3];
        cards = new byte[5];
        for (int i = 0; i < cards.length; i++) cards[i] = -1;
        cash = START_CASH;
        bank = START_BANK;
        resources = new int[3];
        produce = new int[3];
        for (int i = 0; i < resources.length; i++) {
            resources[i] = 0;
            produce[i] = 0;
        }
        ammo = 0;
        tick = 0;
        cooldown = 0;
        bankrupt = false;
        kind = 0;
    }

    public final void setChoice(byte index) {
        // Out-of-range indexes fall back to 0 instead of being clamped, so 7 and -1 both give 0.
        choice = (index >= 0 && index <= 4) ? index : 0;
    }

    public final void clearBadge() {
        if (mode == 1) return;
        // Clears only under the same test renderBoard uses to draw the badge.
        if (badge > -1 && badgeTime > 0) {
            badge = -1;
            badgeTime = 0;
        }
    }

    // 先扣现金, 不足再扣存款, 仍不足则破产
    public final void pay(int amount) {
        // Zero or negative amounts leave pendingPay from the previous call.
        if (amount <= 0 || mode == 1) return;
        pendingPay = amount;
        // For example, cash 300, bank 1000, pay 500: pendingPay becomes 200, cash 0, bank 800,
        // pendingPay 0. With bank 100 instead, the bank goes to 0, bankrupt is set and pendingPay
        // stays 200.
        if (pendingPay > cash) {
            pendingPay -= cash;
            cash = 0;
            if (pendingPay > bank) {
                bank = 0;
                bankrupt = true;
            } else {
                bank -= pendingPay;
                pendingPay = 0;
            }
        } else {
            cash -= pendingPay;
        }
    }

    public final void earn(int amount) {
        if (amount <= 0 || mode == 1) return;
        pendingGain = amount;
        cash += pendingGain;
    }

    /**
     * Plot kinds 0 to 5 all end with no pick. Any other kind, including 10, is left unchanged, so
     * calling freePlot again on a converted plot does nothing.
     */
    public final void freePlot() {
        if (plotKind == 4 || plotKind == 1 ||
                plotKind == 2 || plotKind == 3 || plotKind == 0) {
            ownerMark = 0;
            ownerIndex = -1;
        } else if (plotKind == 6) {
            // Plot kind 6 moves to plotKind 10, where renderOverlay draws only the base sprite.
            ownerMark = 6;
            plotKind = 10;
        } else {
            if (plotKind == 5) {
                ownerMark = 0;
                ownerIndex = -1;
            }
        }
    }

    public final void clearSelection() {
        // Plot kinds 1 and 2 drop only the buildLevel choice, while plotKind 3 drops the pick but
        // keeps buildLevel.
        switch (plotKind) {
            case 3:
                ownerMark = 0;
                ownerIndex = -1;
                break;
            case 1:
                buildLevel = -1;
                break;
            case 2:
                buildLevel = -1;
                break;
            // Plot kinds 0, 4, 5 and above are left untouched.
            default:
                break;
        }
    }

    // region drawing
    public final void draw(Graphics g, int x, int y) {
        switch (mode) {
            case 1:
                renderOverlay(g, x, y);
                break;
            case 0:
                renderBoard(g, x, y);
                break;
            default:
                super.draw(g, x, y);
                break;
        }
    }

    private void renderBoard(Graphics g, int x, int y) {
        // The facing sets the layering: facings 0 and 1 draw the marker first so the piece covers
        // it, while 2 and 3 draw the marker on top.
        if (phase == 2) {
            ScreenP00_Game.turnMarker.setAnimationFrame(0, 0);
            switch (facing) {
                case 0:
                    ScreenP00_Game.turnMarker.draw(g, x - 14, y - 22);
                    super.draw(g, x, y);
                    break;
                case 3:
                    super.draw(g, x, y);
                    ScreenP00_Game.turnMarker.draw(g, x - 15, y - 19);
                    break;
                case 2:
                    super.draw(g, x, y);
                    ScreenP00_Game.turnMarker.draw(g, x, y - 20);
                    break;
                case 1:
                    ScreenP00_Game.turnMarker.draw(g, x, y - 21);
                    super.draw(g, x, y);
                    break;
            }
        } else {
            super.draw(g, x, y);
        }
        if (badge > -1 && badgeTime > 0) {
            ScreenP00_Game.rollSprite.setAnimationFrame(1, badge);
            ScreenP00_Game.rollSprite.draw(g, x, y - 27);
        }
        if (kind == 5 && ammo > 0) {
            ScreenP00_Game.shopSprite.setAnimationFrame(ROUND_BONUS[5], 0);
            ScreenP00_Game.shopSprite.draw(g, x - 30, y - 53);
        }
    }

    private void renderOverlay(Graphics g, int x, int y) {
        if (hidden) return;
        // Plot kinds 6 and above, including 10 from freePlot, show just the base sprite with no
        // icon.
        if (plotKind >= 6) {
            super.draw(g, x, y);
            return;
        }
        // The owner's mark selects the base sprite's animation, which is animation 0 while nothing
        // is picked.
        setAnimationFrame(ownerMark, 0);
        super.draw(g, x, y);
        if (buildLevel > -1) {
            AnimatedSprite sprite;
            // Plot kinds 1 to 3 draw shared sprites whose frame is not set here, so each shows
            // whatever frame was last set on it.
            switch (plotKind) {
                case 1:
                    sprite = ScreenP00_Game.lumberYardSprite;
                    break;
                case 2:
                    sprite = ScreenP00_Game.shipSprite;
                    break;
                case 3:
                    sprite = ScreenP00_Game.cardImages;
                    break;
                case 4:
                    // slot picks which of three sprites shows buildLevel as its frame. Any other
                    // slot draws no icon.
                    switch (slot) {
                        case 0:
                            ScreenP00_Game.houseBlue.setAnimationFrame(0, buildLevel);
                            sprite = ScreenP00_Game.houseBlue;
                            break;
                        case 1:
                            ScreenP00_Game.houseRed.setAnimationFrame(0, buildLevel);
                            sprite = ScreenP00_Game.houseRed;
                            break;
                        case 2:
                            ScreenP00_Game.housePink.setAnimationFrame(0, buildLevel);
                            sprite = ScreenP00_Game.housePink;
                            break;
                        default:
                            return;
                    }
                    break;
                case 5:
                    ScreenP00_Game.castleBase.setAnimationFrame(0, 0);
                    ScreenP00_Game.castleBase.draw(g, x, y);
                    // The flag advances its loop once per drawn frame, and only while boardActive is
                    // set.
                    if (!ScreenP00_Game.boardActive) return;
                    ScreenP00_Game.castleFlag.advanceLooping();
                    sprite = ScreenP00_Game.castleFlag;
                    break;
                default:
                    return;
            }
            // The icon is drawn at the same origin as the base sprite, on top of it.
            sprite.draw(g, x, y);
        }
    }
    //endregion

    public final void applyResourceIncome() {
        if (mode == 1) return;
        System.out.println("更新玩家资源");
        System.out.println("船 ：" + produce[0]);
        System.out.println("伐木场 ：" + produce[1]);
        System.out.println("矿场 ：" + produce[2]);
        // For example, produce {3, 0, 1} with resources {995, 10, 0} gives {1001, 10, 2}, and the
        // cap turns that into {999, 10, 2}.
        resources[0] += (produce[0]) * 2;
        if (resources[0] > 999) resources[0] = 999;
        resources[1] += (produce[1]) * 2;
        if (resources[1] > 999) resources[1] = 999;
        resources[2] += (produce[2]) * 2;
        if (resources[2] > 999) resources[2] = 999;
    }

    /**
     * Acts on p rather than this, and only when p is an overlay with no pick yet. p takes this
     * player's playerMark as its ownerMark.
     */
    public final void claim(PlayerState p, byte index) {
        if (p.mode != 1)
            return;
        if (p.ownerMark != 0)
            return;
        switch (p.plotKind) {
            // Plot kinds outside 0..4 leave p's ownerIndex unchanged.
            default:
                return;
            case 4:
                p.ownerMark = playerMark;
                break;
            case 1:
            case 2:
            case 3:
            case 0:
                p.ownerMark = playerMark;
                break;
        }
        // If playerMark is 0, ownerMark stays 0, so a later call can overwrite this index.
        p.ownerIndex = index;
    }

    /**
     * For example, plotKind 4 at buildLevel 2 costs 550 with no pick and 800 after one. Plot kinds
     * 1 to 3 cost 100 or 250 with no pick and a flat 150 after one.
     */
    public final int getPrice() {
        int cost = 0;
        // There are two price tables, one while nothing is picked (ownerMark 0) and one after. mode
        // is not checked.
        if (ownerMark == 0) {
            switch (plotKind) {
                case 1:
                case 2:
                case 3:
                    // buildLevel -1 counts as below 2, so an unselected buildLevel costs 100.
                    cost = (buildLevel < 2) ? 100 : 250;
                    break;
                case 0:
                    cost = 150;
                    break;
                case 4:
                    switch (buildLevel) {
                        case 0:
                            cost = 350;
                            break;
                        case 1:
                            cost = 400;
                            break;
                        case 2:
                            cost = 550;
                            break;
                        // In plotKind 4, a buildLevel outside 0..2 costs 0.
                        default:
                            break;
                    }
                    break;
                case 5:
                    cost = 800;
                    break;
                default:
                    break;
            }
        } else {
            // After a pick, plotKind 5 and any unlisted plotKind cost 0.
            switch (plotKind) {
                case 1:
                case 2:
                case 3:
                    cost = 150;
                    break;
                case 0:
                    cost = 200;
                    break;
                case 4:
                    switch (buildLevel) {
                        case 0:
                            cost = 250;
                            break;
                        case 1:
                            cost = 400;
                            break;
                        case 2:
                            cost = 800;
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
        return cost;
    }

    /**
     * ownerMark is not checked here. plotKind 10, which freePlot makes from 6, falls to the
     * default and gives 0.
     */
    public final int getRent() {
        if (mode != 1)
            return 0;
        int cost = 0;
        switch (plotKind) {
            default:
                return cost;
            case 6:
                cost = 150;
                break;
            case 1:
            case 2:
            case 3:
                // Any buildLevel other than 2, including -1, gives 150.
                switch (buildLevel) {
                    default:
                        cost = 150;
                        break;
                    case 2:
                        cost = 200;
                        break;
                }
                break;
            case 0:
                cost = 100;
                break;
            case 4:
                switch (buildLevel) {
                    case 0:
                        cost = 150;
                        break;
                    case 1:
                        cost = 300;
                        break;
                    case 2:
                        cost = 450;
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                cost = 900;
                break;
        }
        return cost;
    }

    /**
     * Plot kinds 1 to 3 jump from -1 straight to level 2, the higher tier in getPrice and getRent.
     * A plot of kind 0 steps to kind 4 at level 0, then to 1, then to 2, and stays there. Kinds 5
     * and above are left unchanged.
     */
    public final void upgrade() {
        if (mode <= 0)
            return;
        // Plot kind 0 opens plotKind 4 at its first item.
        if (plotKind == 0) {
            plotKind = 4;
            buildLevel = 0;
            return;
        }
        if (plotKind == 1 || plotKind == 2 || plotKind == 3) {
            if (buildLevel != -1)
                return;
            buildLevel = 2;
            return;
        }
        if (plotKind != 4)
            return;
        if (buildLevel + 1 > 2)
            return;
        buildLevel = (byte) (buildLevel + 1);
    }

    /**
     * Plot kinds 1 to 3 report true only if a level was actually removed. Because kind 4 drops
     * back to 0, upgrade and demolish can cycle a plot between kinds 0 and 4.
     */
    public final boolean demolish() {
        if (mode <= 0)
            return false;
        // Leaves ownerMark and ownerIndex alone, unlike release.
        switch (plotKind) {
            default:
                break;
            case 1:
                if (buildLevel > -1) {
                    buildLevel = -1;
                    return true;
                }
                break;
            case 2:
                if (buildLevel > -1) {
                    buildLevel = -1;
                    return true;
                }
                break;
            case 3:
                if (buildLevel > -1) {
                    buildLevel = -1;
                    return true;
                }
                break;
            case 4:
                // Plot kind 4 always returns to plotKind 0 and reports true.
                buildLevel = -1;
                plotKind = 0;
                return true;
        }
        return false;
    }

    /**
     * Reports true only when the plot's pick was cleared. plotKind 0 returns false and keeps its
     * pick, and plotKind 5 also keeps ownerMark and ownerIndex.
     */
    public final boolean release() {
        if (mode <= 0)
            return false;
        if (plotKind == 4) {
            buildLevel = -1;
            plotKind = 0;
            ownerMark = 0;
            ownerIndex = -1;
            return true;
        }
        if (plotKind == 1 ||
                plotKind == 2 ||
                plotKind == 3) {
            buildLevel = -1;
            ownerMark = 0;
            ownerIndex = -1;
            return true;
        }
        if (plotKind == 5) {
            // Plot kind 5 removes the linked sprite for castleRow yet still returns false.
            LinkLevel.removeLinkedSprite(castleRow);
            return false;
        }
        return false;
    }

    /**
     * Stays all zeros unless resetPiece fills it with -1.
     */
    public byte[] cards = new byte[5];
}
