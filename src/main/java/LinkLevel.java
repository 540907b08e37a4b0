/*
 * Holds the level's shared sprite lists and the board's link pairs, and draws and updates those
 * lists each frame through the SpriteLayer base. Each insert method keeps its list sorted by a
 * depth key. The lookup helpers search the sprites list for visible mode-1 states that cover a
 * board tile. updateLinks must run before activateLink, because it fills activeLinks and
 * hasActiveLink, which activateLink reads before it moves a queued state into sprites. The remove
 * methods undo a spawn by dropping that state and resetting the sprites on the row's tiles.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class LinkLevel extends SpriteLayer {
    /**
     * All five lists are static, so every LinkLevel instance and every static helper share them.
     */
    public static Vector projectiles = new Vector();
    public static Vector shots = new Vector();
    public static Vector actors = new Vector();
    public static Vector spawnQueue = new Vector();
    public static Vector sprites = new Vector();

    /**
     * Set by updateLinks, and true when at least one activeLinks slot holds a row index.
     */
    public static boolean hasActiveLink = false;
    /**
     * Holds up to two linkTable row indexes found by updateLinks, with -1 marking an empty slot.
     */
    public static int[] activeLinks = new int[]{-1, -1};
    /**
     * Each row pairs two board tile ids, and a row index doubles as the castleRow that queued and
     * spawned states are matched against. Tiles 6 and 11 each appear in two rows.
     */
    public static int[][] linkTable = new int[][]{{5, 6}, {6, 7}, {10, 11}, {11, 12}, {14, 15}, {20, 21}, {24, 25}, {38, 39}, {53, 54}, {58, 59}, {56, 60}, {63, 64}, {72, 73}, {76, 77}, {79, 80}};

    /**
     * Replaces the shared lists rather than emptying them, so references taken to the old Vectors
     * keep their contents.
     */
    public LinkLevel() {
        projectiles = new Vector();
        shots = new Vector();
        actors = new Vector();
        spawnQueue = new Vector();
        sprites = new Vector();
    }

    /**
     * Draws the base layer first, then projectiles, sprites and shots in that order. The null
     * checks guard the public static fields.
     */
    public final void paint(Graphics g) {
        super.paint(g);
        if (projectiles != null) {
            this.paintSprites(g, projectiles);
        }

        if (sprites != null) {
            this.paintSprites(g, sprites);
        }

        if (shots != null) {
            this.paintSprites(g, shots);
        }

    }

    /**
     * Shots advance their looping animation before they are visited. trimToSize only shrinks the
     * spare capacity of the sprites Vector.
     */
    public final void update() {
        super.update();
        if (projectiles != null) {
            SpriteLayer.visitAll(projectiles);
        }

        if (shots != null) {
            for (int i = 0; i < shots.size(); ++i) {
                ((AnimatedSprite) shots.elementAt(i)).advanceLooping();
            }

            SpriteLayer.visitAll(shots);
        }

        if (sprites != null) {
            SpriteLayer.visitAll(sprites);
            sprites.trimToSize();
        }

    }

    /**
     * Empties the existing Vectors in place, unlike the constructor, so any holder of them sees
     * the change.
     */
    public static void clearAll() {
        projectiles.removeAllElements();
        shots.removeAllElements();
        actors.removeAllElements();
        spawnQueue.removeAllElements();
        sprites.removeAllElements();
    }

    /**
     * Reads the kind of the state's square from the game board, narrowed to a byte.
     */
    public static byte getTileType(PlayerState state) {
        return (byte) ScreenP00_Game.squareKinds[state.square];
    }

    /**
     * Returns the first visible mode-1 sprite that covers the state's square, which can be the
     * state itself if it is in sprites.
     */
    public static PlayerState findLinked(PlayerState state) {
        return findActiveAt(state.square);
    }

    /**
     * Scans sprites in list order, so among several matches the one with the smallest depth key
     * wins. Returns null when no visible mode-1 sprite lists the tile.
     */
    private static PlayerState findActiveAt(int tileId) {
        for (int i1 = 0; i1 < sprites.size(); ++i1) {
            PlayerState state;
            if ((state = (PlayerState) sprites.elementAt(i1)).mode == 1 && state.visible) {
                for (int i2 = 0; i2 < state.squares.length; ++i2) {
                    if (tileId == state.squares[i2]) {
                        return state;
                    }
                }
            }
        }

        return null;
    }

    public static PlayerState findAtOffset(int offset) {
        int index;
        // The next index comes from offset, the current player's direction and the board size.
        // When no active sprite sits there, the search steps again from that index until it finds
        // one. On success findActiveAt runs a second time to produce the return value.
        if (findActiveAt(index = MathUtil.wrapIndex(offset, ScreenP00_Game.players[ScreenP00_Game.currentPlayer].direction, ScreenP00_Game.squareKinds.length)) == null) {
            return findAtOffset(index);
        } else {
            return findActiveAt(index);
        }
    }

    public static PlayerState findAtNegativeOffset(int offset) {
        int index;
        // Steps the same way as findAtOffset, but with the player's direction negated.
        if (findActiveAt(index = MathUtil.wrapIndex(offset, -ScreenP00_Game.players[ScreenP00_Game.currentPlayer].direction, ScreenP00_Game.squareKinds.length)) == null) {
            return findAtNegativeOffset(index);
        } else {
            return findActiveAt(index);
        }
    }

    /**
     * Keeps the list ascending by worldY + tag. The new item goes before the first item with an
     * equal or larger key. With keys 3,5,5,8, a new key of 5 is inserted at index 1.
     */
    public static void addProjectile(AnimatedSprite sprite) {
        int insert = projectiles.size();

        for (int i1 = 0; i1 < insert; ++i1) {
            if (((AnimatedSprite) projectiles.elementAt(i1)).worldY + ((AnimatedSprite) projectiles.elementAt(i1)).tag >= sprite.worldY + sprite.tag) {
                insert = i1;
                break;
            }
        }

        projectiles.insertElementAt(sprite, insert);
    }

    /**
     * Uses the same ordering as addProjectile, keyed on worldY + tag within shots.
     */
    public static void addShot(AnimatedSprite sprite) {
        int j = shots.size();

        for (int i1 = 0; i1 < j; ++i1) {
            if (((AnimatedSprite) shots.elementAt(i1)).worldY + ((AnimatedSprite) shots.elementAt(i1)).tag >= sprite.worldY + sprite.tag) {
                j = i1;
                break;
            }
        }

        shots.insertElementAt(sprite, j);
    }

    /**
     * Keeps actors ascending by depth + height, and a new state goes ahead of existing ones with
     * the same key.
     */
    public static void addActor(PlayerState state) {
        int j = actors.size();

        for (int i1 = 0; i1 < j; ++i1) {
            if (((PlayerState) actors.elementAt(i1)).depth + ((PlayerState) actors.elementAt(i1)).height >= state.depth + state.height) {
                j = i1;
                break;
            }
        }

        actors.insertElementAt(state, j);
    }

    /**
     * Uses the same depth + height order as addActor. Since findActiveAt scans from the front,
     * this order decides which sprite a tile lookup returns.
     */
    public static void addSprite(PlayerState state) {
        int j = sprites.size();

        for (int i1 = 0; i1 < j; ++i1) {
            if (((PlayerState) sprites.elementAt(i1)).depth + ((PlayerState) sprites.elementAt(i1)).height >= state.depth + state.height) {
                j = i1;
                break;
            }
        }

        sprites.insertElementAt(state, j);
    }

    /**
     * Queued states are hidden until spawned, and ordered by castleRow so equal values put the
     * newest first.
     */
    public static void queueSprite(PlayerState state) {
        // The state stays hidden until spawnFromQueue sets visible again when its row is
        // activated.
        state.visible = false;
        int z = spawnQueue.size();

        for (int i1 = 0; i1 < z; ++i1) {
            if (((PlayerState) spawnQueue.elementAt(i1)).castleRow >= state.castleRow) {
                z = i1;
                break;
            }
        }

        spawnQueue.insertElementAt(state, z);
    }

    /**
     * Rebuilds the link state from scratch for tileId and drops any previous result.
     */
    public static void updateLinks(int tileId) {
        hasActiveLink = false;
        int count = 0;
        activeLinks = new int[]{-1, -1};

        for (int row = 0; row < linkTable.length; ++row) {
            // The break ends only the column scan, so each row is recorded at most once and the
            // row scan goes on. For tileId 6, rows 0 and 1 match and activeLinks becomes {0, 1}.
            for (int col = 0; col < linkTable[0].length; ++col) {
                if (tileId == linkTable[row][col]) {
                    activeLinks[count] = row;
                    ++count;
                    // The count is clamped at the last slot, so a third matching row would
                    // overwrite slot 1 instead of overflowing.
                    if (count >= activeLinks.length) {
                        count = activeLinks.length - 1;
                    }
                    break;
                }
            }
        }

        // A row stays active only if both of its tiles have a visible mode-1 sprite, both sprites
        // share ownerMark and buildLevel, and neither has plotKind 5. Otherwise its slot is reset
        // to -1.
        for (int row = 0; row < activeLinks.length; ++row) {
            if (activeLinks[row] >= 0) {
                PlayerState first = findActiveAt(linkTable[activeLinks[row]][0]);
                PlayerState second = findActiveAt(linkTable[activeLinks[row]][1]);
                if (first != null && second != null && first.ownerMark == second.ownerMark && first.buildLevel == second.buildLevel
                        && first.plotKind != 5 && second.plotKind != 5) {
                    continue;
                }

                activeLinks[row] = -1;
            }
        }

        // The flag becomes true when any slot survived the check above.
        for (int row = 0; row < activeLinks.length; ++row) {
            if (activeLinks[row] >= 0) {
                hasActiveLink = true;
            }
        }

    }

    /**
     * Does nothing unless updateLinks set hasActiveLink. Spawns only for the first surviving slot,
     * and the second slot is left as it is.
     */
    public static void activateLink() {
        if (hasActiveLink) {
            for (int i1 = 0; i1 < activeLinks.length; ++i1) {
                if (activeLinks[i1] >= 0) {
                    spawnFromQueue(activeLinks[i1]);
                    return;
                }
            }
        }

    }

    /**
     * The index is matched against castleRow, not used as a position. Values at or above the queue
     * size return null without a search.
     */
    private static PlayerState findInQueue(int index) {
        if (index >= 0 && index < spawnQueue.size()) {
            for (int i1 = 0; i1 < spawnQueue.size(); ++i1) {
                if (((PlayerState) spawnQueue.elementAt(i1)).castleRow == index) {
                    return (PlayerState) spawnQueue.elementAt(i1);
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Hides every sprite whose first link id is on either tile of the row and copies its ownerMark
     * and ownerIndex. If several match, the last one copied wins. Then the queued state is shown
     * and inserted in depth order.
     */
    private static void spawnFromQueue(int index) {
        // Rows outside linkTable, and rows without a queued state, change nothing.
        if (index >= 0 && index < linkTable.length) {
            PlayerState state;
            if ((state = findInQueue(index)) != null) {
                int i1 = sprites.size();

                for (int i2 = 0; i2 < i1; ++i2) {
                    for (int i3 = 0; i3 < linkTable[0].length; ++i3) {
                        // Only the first square of each sprite is compared with the row's two
                        // tiles.
                        if (((PlayerState) sprites.elementAt(i2)).squares[0] == linkTable[index][i3]) {
                            ((PlayerState) sprites.elementAt(i2)).visible = false;
                            ((PlayerState) sprites.elementAt(i2)).hidden = true;
                            state.ownerMark = ((PlayerState) sprites.elementAt(i2)).ownerMark;
                            state.ownerIndex = ((PlayerState) sprites.elementAt(i2)).ownerIndex;
                        }
                    }
                }

                state.visible = true;
                // The state is inserted into sprites in depth order and also stays in spawnQueue.
                addSprite(state);
            }
        }
    }

    /**
     * Removes only the first mode-1 sprite whose castleRow equals index. It then resets the
     * sprites on that row's tiles to their unclaimed state and shows them again. Returning right
     * away keeps the stale size in the outer loop from being used after the removal.
     */
    public static void removeLinkedSprite(int index) {
        if (index >= 0 && index < linkTable.length) {
            int i1 = sprites.size();

            int i2;
            int i3;
            for (i2 = 0; i2 < i1; ++i2) {
                // Matches the spawned state by castleRow, which is the same row index that
                // spawnFromQueue used.
                if (((PlayerState) sprites.elementAt(i2)).mode == 1 && ((PlayerState) sprites.elementAt(i2)).castleRow == index) {
                    ((PlayerState) sprites.elementAt(i2)).visible = false;
                    sprites.removeElement(sprites.elementAt(i2));
                    i3 = sprites.size();

                    for (int i4 = 0; i4 < i3; ++i4) {
                        for (int i5 = 0; i5 < linkTable[0].length; ++i5) {
                            // The values buildLevel -1, plotKind 0, ownerMark 0 and ownerIndex -1
                            // mark a tile sprite as unclaimed.
                            if (((PlayerState) sprites.elementAt(i4)).squares[0] == linkTable[index][i5]) {
                                ((PlayerState) sprites.elementAt(i4)).buildLevel = -1;
                                ((PlayerState) sprites.elementAt(i4)).plotKind = 0;
                                ((PlayerState) sprites.elementAt(i4)).ownerMark = 0;
                                ((PlayerState) sprites.elementAt(i4)).ownerIndex = -1;
                                ((PlayerState) sprites.elementAt(i4)).visible = true;
                                ((PlayerState) sprites.elementAt(i4)).hidden = false;
                            }
                        }
                    }

                    return;
                }
            }

        }
    }

    /**
     * Same as removeLinkedSprite, but ownerMark and ownerIndex on the row's tiles are left
     * unchanged.
     */
    public static void removeLinkedSpriteSimple(int index) {
        if (index >= 0 && index < linkTable.length) {
            int i1 = sprites.size();

            int i2;
            int i3;
            for (i2 = 0; i2 < i1; ++i2) {
                if (((PlayerState) sprites.elementAt(i2)).mode == 1 && ((PlayerState) sprites.elementAt(i2)).castleRow == index) {
                    ((PlayerState) sprites.elementAt(i2)).visible = false;
                    sprites.removeElement(sprites.elementAt(i2));
                    i3 = sprites.size();

                    for (int i4 = 0; i4 < i3; ++i4) {
                        for (int i5 = 0; i5 < linkTable[0].length; ++i5) {
                            // ownerMark and ownerIndex are not touched here, so the tile sprites
                            // keep their owner.
                            if (((PlayerState) sprites.elementAt(i4)).squares[0] == linkTable[index][i5]) {
                                ((PlayerState) sprites.elementAt(i4)).buildLevel = -1;
                                ((PlayerState) sprites.elementAt(i4)).plotKind = 0;
                                ((PlayerState) sprites.elementAt(i4)).visible = true;
                                ((PlayerState) sprites.elementAt(i4)).hidden = false;
                            }
                        }
                    }

                    return;
                }
            }

        }
    }

    /**
     * Adds each actor to sprites in depth order. actors itself is left as it is, so a second call
     * inserts the same objects again.
     */
    public static void requeueActors() {
        for (int i1 = 0; i1 < actors.size(); ++i1) {
            addSprite((PlayerState) actors.elementAt(i1));
        }

    }

    /**
     * Calls freePlot on each mode-1 sprite whose ownerIndex equals owner, regardless of
     * visibility.
     */
    public static void freePlotsOf(int owner) {
        for (int i1 = 0; i1 < sprites.size(); ++i1) {
            if (((PlayerState) sprites.elementAt(i1)).mode == 1 && ((PlayerState) sprites.elementAt(i1)).ownerIndex == owner) {
                ((PlayerState) sprites.elementAt(i1)).freePlot();
            }
        }

    }

    /**
     * Clears the selection of each mode-1 sprite whose plotKind equals the argument, regardless of
     * visibility.
     */
    public static void updateByState(int plotKind) {
        for (int i1 = 0; i1 < sprites.size(); ++i1) {
            PlayerState state;
            if ((state = (PlayerState) sprites.elementAt(i1)).mode == 1 && state.plotKind == plotKind) {
                state.clearSelection();
            }
        }

    }

    /**
     * The counts start at zero on each call, and the results overwrite the first three produce
     * slots.
     */
    public static void countProduction(PlayerState owner) {
        int count2 = 0;
        int count1 = 0;
        int count3 = 0;

        for (int i3 = 0; i3 < sprites.size(); ++i3) {
            PlayerState other;
            // Counts only mode-1 sprites with a positive buildLevel and an ownerMark equal to the
            // owner's playerMark. Other plotKind values are ignored.
            if ((other = (PlayerState) sprites.elementAt(i3)).mode == 1 && other.buildLevel > 0 && other.ownerMark == owner.playerMark) {
                switch (other.plotKind) {
                    case 1:
                        ++count1;
                        break;
                    case 2:
                        ++count2;
                        break;
                    case 3:
                        ++count3;
                }
            }
        }

        // The slots are not in plotKind order. Slot 0 holds plotKind 2, slot 1 holds plotKind 1,
        // and slot 2 holds plotKind 3.
        owner.produce[0] = count2;
        // With two plotKind 1 sprites and one plotKind 3 sprite, the slots end as 0, 2, 1.
        owner.produce[1] = count1;
        owner.produce[2] = count3;
    }
}
