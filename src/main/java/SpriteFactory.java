/**
 * Builds animations from image strips: each create…Frames method loads one image and cuts it into
 * numbered regions, and each create…Sprite method takes such a set, places frames in a sprite
 * group, groups frames into rows and wraps the result in an AnimatedSprite with one animation.
 * That animation's per-frame table names which row to show at each step, so its length sets the
 * animation's length in frames. The collider group is empty in every sprite here, and the four box
 * tables are all zero, so every box lookup lands on a single row that is set empty. A sprite
 * method loads nothing itself and works with whatever set it is handed.
 */
public final class SpriteFactory {

    /**
     * Loads the bomb image and cuts two regions. The second init argument matches the number of
     * addRegion calls that follow, a pattern every frames method here keeps.
     */
    public static final TileSet createBombFrames() {
        TileSet sprite_source = new TileSet();
        sprite_source.init(RecordStoreHelper.loadImage("/ani_bomb_Tile.png"), 2);
        // Regions are x, y, width and height within the image, laid side by side: region 1 starts
        // at x 32, where the 32-wide region 0 ends.
        sprite_source.addRegion( 0, 0, 32, 41);//region 0
        sprite_source.addRegion( 32, 0, 29, 37);//region 1
        
        return sprite_source;
    }
    
    public static final AnimatedSprite createBombSprite(
    		TileSet frameSet) {
        // The first argument equals the number of addFrame calls below, a pattern every sprite
        // method here keeps. The setRow lists refer to frames by the order of those calls.
        SpriteGroup sprite = new SpriteGroup(2, frameSet);
        sprite.addFrame(-17, -25, 0, 0);
        sprite.addFrame(-16, -21, 1, 0);
        // tiles is replaced with one slot per row, and each setRow call gives slot k its list of
        // frame numbers. Here there are two rows, each holding one frame.
        sprite.tiles = new int[2][];
        sprite.setRow(new int[]{0}, 0);
        sprite.setRow(new int[]{1}, 1);

        // A group with no room for parts. Its tiles get a single row that is set to an empty list,
        // and drawParts loops over that row's entries, so the all-zero box tables below produce no
        // boxes.
        HitBoxGroup colliders = new HitBoxGroup(0);
        colliders.tiles = new int[1][];
        colliders.setRow(new int[0], 0);
        
        // One animation of 30 frames. Unset entries stay 0, so frames 0-8 show row 0, frames 9-17
        // show row 1, frames 18-26 show row 0 again and frames 27-29 show row 1.
        int[][] bodyBoxIndices = {new int[30]};
        bodyBoxIndices[0][9] = 1;
        bodyBoxIndices[0][10] = 1;
        bodyBoxIndices[0][11] = 1;
        bodyBoxIndices[0][12] = 1;
        bodyBoxIndices[0][13] = 1;
        bodyBoxIndices[0][14] = 1;
        bodyBoxIndices[0][15] = 1;
        bodyBoxIndices[0][16] = 1;
        bodyBoxIndices[0][17] = 1;
        bodyBoxIndices[0][27] = 1;
        bodyBoxIndices[0][28] = 1;
        bodyBoxIndices[0][29] = 1;
        
        
        // The box tables need the same 30 entries as the frame table, because draw indexes them
        // with the same frame index.
        int[][] hitBoxMap = new int[][] { new int[30] };
        int[][] hurtBoxMap = new int[][] { new int[30] };
        int[][] pushBoxMap = new int[][] { new int[30] };
        int[][] farBoundsMap = new int[][] { new int[30] };
        return new AnimatedSprite(sprite,
                                        colliders,
                                        bodyBoxIndices,
                                        hitBoxMap, hurtBoxMap, pushBoxMap, farBoundsMap);
    }
    
    /**
     * Fourteen frames and fifteen rows, with row 6 left empty, so from row 7 on each row holds the
     * frame numbered one less than the row.
     */
    public static final AnimatedSprite createWalkerSprite(
    		TileSet frameSet) {
        SpriteGroup sprite = new SpriteGroup(14, frameSet);
        // The first six frames use third argument 0 and move the y offset from -16 up to -116 in
        // steps of 20. The rest use 1 and run from -159 back down to -18.
        sprite.addFrame(-16, -16, 0, 0);
        sprite.addFrame(-16, -36, 0, 0);
        sprite.addFrame(-16, -56, 0, 0);
        sprite.addFrame(-16, -76, 0, 0);
        sprite.addFrame(-16, -96, 0, 0);
        sprite.addFrame(-15, -116, 0, 0);
        sprite.addFrame(-16, -159, 1, 0);
        sprite.addFrame(-16, -139, 1, 0);
        sprite.addFrame(-16, -119, 1, 0);
        sprite.addFrame(-16, -99, 1, 0);
        sprite.addFrame(-16, -79, 1, 0);
        sprite.addFrame(-16, -59, 1, 0);
        sprite.addFrame(-16, -39, 1, 0);
        sprite.addFrame(-16, -18, 1, 0);
        
        sprite.tiles = new int[15][];
        sprite.setRow(new int[]{0}, 0);
        sprite.setRow(new int[]{1}, 1);
        sprite.setRow(new int[]{2}, 2);
        sprite.setRow(new int[]{3}, 3);
        sprite.setRow(new int[]{4}, 4);
        sprite.setRow(new int[]{5}, 5);
        // Row 6 gets an empty frame list, and frames 18 and 19 of the animation point at it.
        sprite.setRow(new int[0], 6);
        sprite.setRow(new int[]{6}, 7);
        sprite.setRow(new int[]{7}, 8);
        sprite.setRow(new int[]{8}, 9);
        sprite.setRow(new int[]{9}, 10);
        sprite.setRow(new int[]{10}, 11);
        sprite.setRow(new int[]{11}, 12);
        sprite.setRow(new int[]{12}, 13);
        sprite.setRow(new int[]{13}, 14);

        HitBoxGroup colliders = new HitBoxGroup(0);
        colliders.tiles = new int[1][];
        colliders.setRow(new int[0], 0);
        
        // 44 frames, three per row, except row 6 with only frames 18 and 19. So frame 20 starts
        // row 7, frame 25 shows row 8 and frames 41-43 show row 14.
        int[][] bodyBoxIndices = {new int[44]};
        bodyBoxIndices[0][3] = 1;
        bodyBoxIndices[0][4] = 1;
        bodyBoxIndices[0][5] = 1;
        bodyBoxIndices[0][6] = 2;
        bodyBoxIndices[0][7] = 2;
        bodyBoxIndices[0][8] = 2;
        bodyBoxIndices[0][9] = 3;
        bodyBoxIndices[0][10] = 3;
        bodyBoxIndices[0][11] = 3;
        bodyBoxIndices[0][12] = 4;
        bodyBoxIndices[0][13] = 4;
        bodyBoxIndices[0][14] = 4;
        bodyBoxIndices[0][15] = 5;
        bodyBoxIndices[0][16] = 5;
        bodyBoxIndices[0][17] = 5;
        bodyBoxIndices[0][18] = 6;
        bodyBoxIndices[0][19] = 6;
        bodyBoxIndices[0][20] = 7;
        bodyBoxIndices[0][21] = 7;
        bodyBoxIndices[0][22] = 7;
        bodyBoxIndices[0][23] = 8;
        bodyBoxIndices[0][24] = 8;
        bodyBoxIndices[0][25] = 8;
        bodyBoxIndices[0][26] = 9;
        bodyBoxIndices[0][27] = 9;
        bodyBoxIndices[0][28] = 9;
        bodyBoxIndices[0][29] = 10;
        bodyBoxIndices[0][30] = 10;
        bodyBoxIndices[0][31] = 10;
        bodyBoxIndices[0][32] = 11;
        bodyBoxIndices[0][33] = 11;
        bodyBoxIndices[0][34] = 11;
        bodyBoxIndices[0][35] = 12;
        bodyBoxIndices[0][36] = 12;
        bodyBoxIndices[0][37] = 12;
        bodyBoxIndices[0][38] = 13;
        bodyBoxIndices[0][39] = 13;
        bodyBoxIndices[0][40] = 13;
        bodyBoxIndices[0][41] = 14;
        bodyBoxIndices[0][42] = 14;
        bodyBoxIndices[0][43] = 14;
        // These four tables fill the green, red, blue and white positions, in that order.
        int[][] withoutHitBoxes = {new int[44]};
        int[][] putBoxesBefore = {new int[44]};
        int[][] putBoxesLast = {new int[44]};
        int[][] putBoxesNow = {new int[44]};
        return new AnimatedSprite(sprite,
                                        colliders,
                                        bodyBoxIndices,
                                        withoutHitBoxes, putBoxesBefore, putBoxesLast, putBoxesNow);
    }
    
    
    /**
     * Two equal 32 by 44 regions placed side by side.
     */
    public static final TileSet createDaodanFrames() {
        TileSet sprite_source = new TileSet();
        sprite_source.init(RecordStoreHelper.loadImage("/ani_daodan_Tile.png"), 2);
        sprite_source.addRegion( 0, 0, 32, 44);//region 0
        sprite_source.addRegion( 32, 0, 32, 44);//region 1
        
        return sprite_source;
    }
    
    /**
     * Seventeen frames grouped into thirteen rows. Even rows hold one frame and odd rows two, and
     * frame 8 appears in rows 5, 6 and 7.
     */
    public static final AnimatedSprite createDaodanSprite(
    		TileSet frameSet) {
        SpriteGroup sprite = new SpriteGroup(17, frameSet);
        // The x offsets run from 152 down to -247, while y stays between -29 and -27.
        sprite.addFrame(152, -28, 0, 0);
        sprite.addFrame(152, -28, 1, 0);
        sprite.addFrame(120, -28, 0, 0);
        sprite.addFrame(68, -29, 0, 0);
        sprite.addFrame(76, -29, 1, 0);
        sprite.addFrame(44, -29, 0, 0);
        sprite.addFrame(11, -29, 0, 0);
        sprite.addFrame(0, -28, 1, 0);
        sprite.addFrame(-32, -28, 0, 0);
        sprite.addFrame(0, -27, 1, 0);
        sprite.addFrame(-63, -28, 0, 0);
        sprite.addFrame(-56, -28, 1, 0);
        sprite.addFrame(-88, -28, 0, 0);
        sprite.addFrame(-134, -28, 0, 0);
        sprite.addFrame(-149, -28, 1, 0);
        sprite.addFrame(-181, -28, 0, 0);
        sprite.addFrame(-247, -28, 0, 0);
        // Thirteen rows, 0 to 12, and 12 is the highest value the frame table below uses.
        sprite.tiles = new int[13][];
        sprite.setRow(new int[]{0}, 0);
        sprite.setRow(new int[]{1, 2}, 1);
        sprite.setRow(new int[]{3}, 2);
        sprite.setRow(new int[]{4, 5}, 3);
        sprite.setRow(new int[]{6}, 4);
        sprite.setRow(new int[]{7, 8}, 5);
        sprite.setRow(new int[]{8}, 6);
        // Lists frame 9 before frame 8, unlike row 5, which lists 7 before 8.
        sprite.setRow(new int[]{9, 8}, 7);
        sprite.setRow(new int[]{10}, 8);
        sprite.setRow(new int[]{11, 12}, 9);
        sprite.setRow(new int[]{13}, 10);
        sprite.setRow(new int[]{14, 15}, 11);
        sprite.setRow(new int[]{16}, 12);

        HitBoxGroup colliders = new HitBoxGroup(0);
        colliders.tiles = new int[1][];
        colliders.setRow(new int[0], 0);
        
        // 26 frames, two per row in order: frames 2k and 2k+1 show row k, e.g. frames 24 and 25
        // show row 12.
        int[][] bodyBoxIndices = {new int[26]};
        bodyBoxIndices[0][2] = 1;
        bodyBoxIndices[0][3] = 1;
        bodyBoxIndices[0][4] = 2;
        bodyBoxIndices[0][5] = 2;
        bodyBoxIndices[0][6] = 3;
        bodyBoxIndices[0][7] = 3;
        bodyBoxIndices[0][8] = 4;
        bodyBoxIndices[0][9] = 4;
        bodyBoxIndices[0][10] = 5;
        bodyBoxIndices[0][11] = 5;
        bodyBoxIndices[0][12] = 6;
        bodyBoxIndices[0][13] = 6;
        bodyBoxIndices[0][14] = 7;
        bodyBoxIndices[0][15] = 7;
        bodyBoxIndices[0][16] = 8;
        bodyBoxIndices[0][17] = 8;
        bodyBoxIndices[0][18] = 9;
        bodyBoxIndices[0][19] = 9;
        bodyBoxIndices[0][20] = 10;
        bodyBoxIndices[0][21] = 10;
        bodyBoxIndices[0][22] = 11;
        bodyBoxIndices[0][23] = 11;
        bodyBoxIndices[0][24] = 12;
        bodyBoxIndices[0][25] = 12;
        int[][] withoutHitBoxes = {new int[26]};
        int[][] putHurtBoxes = {new int[26]};
        int[][] putPushBox = {new int[26]};
        int[][] putHitBoxes = {new int[26]};
        return new AnimatedSprite(sprite,
                                        colliders,
                                        bodyBoxIndices,
                                        withoutHitBoxes, putHurtBoxes, putPushBox, putHitBoxes);
    }

    
    /**
     * A 66 by 55 region and a 12 by 14 region to its right.
     */
    public static final TileSet createHospitalFrames() {
        TileSet sprite_source = new TileSet();
        sprite_source.init(RecordStoreHelper.loadImage("/ani_hospital_Tile.png"), 2);
        sprite_source.addRegion( 0, 0, 66, 55);//region 0
        sprite_source.addRegion( 66, 0, 12, 14);//region 1
        
        return sprite_source;
    }
    
    public static final AnimatedSprite createHospitalSprite(
    		TileSet frameSet) {
        // Built like the Daodan sprite, but with twelve rows. Row 7 lists frame 10 before frame 9.
        SpriteGroup sprite = new SpriteGroup(17, frameSet);
        sprite.addFrame(168, -28, 0, 0);
        sprite.addFrame(119, -28, 1, 0);
        sprite.addFrame(103, -28, 0, 0);
        sprite.addFrame(68, -28, 0, 0);
        sprite.addFrame(68, -27, 1, 0);
        sprite.addFrame(52, -27, 0, 0);
        sprite.addFrame(20, -27, 0, 0);
        sprite.addFrame(5, -27, 1, 0);
        sprite.addFrame(-11, -27, 0, 0);
        sprite.addFrame(-35, -27, 0, 0);
        sprite.addFrame(-19, -27, 1, 0);
        sprite.addFrame(-62, -27, 0, 0);
        sprite.addFrame(-86, -26, 1, 0);
        sprite.addFrame(-102, -27, 0, 0);
        sprite.addFrame(-154, -27, 0, 0);
        sprite.addFrame(-195, -27, 1, 0);
        sprite.addFrame(-211, -27, 0, 0);
        // Twelve rows, 0 to 11, and 11 is the highest value the frame table below uses.
        sprite.tiles = new int[12][];
        sprite.setRow(new int[]{0}, 0);
        sprite.setRow(new int[]{1, 2}, 1);
        sprite.setRow(new int[]{3}, 2);
        sprite.setRow(new int[]{4, 5}, 3);
        sprite.setRow(new int[]{6}, 4);
        sprite.setRow(new int[]{7, 8}, 5);
        sprite.setRow(new int[]{9}, 6);
        sprite.setRow(new int[]{10, 9}, 7);
        sprite.setRow(new int[]{11}, 8);
        sprite.setRow(new int[]{12, 13}, 9);
        sprite.setRow(new int[]{14}, 10);
        sprite.setRow(new int[]{15, 16}, 11);

        HitBoxGroup colliders = new HitBoxGroup(0);
        colliders.tiles = new int[1][];
        colliders.setRow(new int[0], 0);
        
        // 28 frames, two per row, but rows 6 and 7 play twice: frames 12-15 and 16-19 both give 6,
        // 6, 7, 7. Frames 20-27 then run rows 8 to 11.
        int[][] bodyBoxIndices = {new int[28]};
        bodyBoxIndices[0][2] = 1;
        bodyBoxIndices[0][3] = 1;
        bodyBoxIndices[0][4] = 2;
        bodyBoxIndices[0][5] = 2;
        bodyBoxIndices[0][6] = 3;
        bodyBoxIndices[0][7] = 3;
        bodyBoxIndices[0][8] = 4;
        bodyBoxIndices[0][9] = 4;
        bodyBoxIndices[0][10] = 5;
        bodyBoxIndices[0][11] = 5;
        bodyBoxIndices[0][12] = 6;
        bodyBoxIndices[0][13] = 6;
        bodyBoxIndices[0][14] = 7;
        bodyBoxIndices[0][15] = 7;
        bodyBoxIndices[0][16] = 6;
        bodyBoxIndices[0][17] = 6;
        bodyBoxIndices[0][18] = 7;
        bodyBoxIndices[0][19] = 7;
        bodyBoxIndices[0][20] = 8;
        bodyBoxIndices[0][21] = 8;
        bodyBoxIndices[0][22] = 9;
        bodyBoxIndices[0][23] = 9;
        bodyBoxIndices[0][24] = 10;
        bodyBoxIndices[0][25] = 10;
        bodyBoxIndices[0][26] = 11;
        bodyBoxIndices[0][27] = 11;
        // Sized to the 28 frames of the frame table.
        int[][] withoutHitBoxes = {new int[28]};
        int[][] putHurtBoxes = {new int[28]};
        int[][] putPushBox = {new int[28]};
        int[][] putHitBoxes = {new int[28]};
        return new AnimatedSprite(sprite,
                                        colliders,
                                        bodyBoxIndices,
                                        withoutHitBoxes, putHurtBoxes, putPushBox, putHitBoxes);
    }


    /**
     * Twelve regions of varying size packed into one image. Regions 6, 7 and 8 stack down the left
     * edge at y 0, 39 and 76.
     */
    public static final TileSet createDogFrames() {
        TileSet sprite_source = new TileSet();
        sprite_source.init(RecordStoreHelper.loadImage("/ani_dog_Tile.png"), 12);
        sprite_source.addRegion( 67, 96, 20, 20);//region 0
        sprite_source.addRegion( 110, 82, 20, 20);//region 1
        sprite_source.addRegion( 106, 61, 23, 21);//region 2
        sprite_source.addRegion( 111, 102, 15, 18);//region 3
        sprite_source.addRegion( 87, 96, 20, 19);//region 4
        sprite_source.addRegion( 64, 61, 38, 35);//region 5
        sprite_source.addRegion( 0, 0, 60, 39);//region 6
        sprite_source.addRegion( 0, 39, 60, 37);//region 7
        sprite_source.addRegion( 0, 76, 64, 34);//region 8
        sprite_source.addRegion( 130, 0, 52, 51);//region 9
        sprite_source.addRegion( 60, 0, 70, 61);//region 10
        sprite_source.addRegion( 130, 51, 65, 59);//region 11
        
        return sprite_source;
    }
    
    
    public static final AnimatedSprite createDogSprite(
    		TileSet frameSet) {
        // Twenty frames. Frame 1 is listed in each of rows 0 through 7, so changing its offsets
        // changes all those rows.
        SpriteGroup sprite = new SpriteGroup(20, frameSet);
        sprite.addFrame( -9, -1, 0, 0); //frame 0
        sprite.addFrame( -10, 18, 4, 0); //frame 1
        sprite.addFrame( -9, -1, 1, 0); //frame 2
        // Frames 3, 5, 7 and 13 all use third argument 8 with different offsets.
        sprite.addFrame( 123, -3, 8, 0); //frame 3
        sprite.addFrame( -10, -1, 1, 0); //frame 4
        sprite.addFrame( 107, 2, 8, 0); //frame 5
        sprite.addFrame( -10, -39, 5, 0); //frame 6
        sprite.addFrame( 98, 7, 8, 0); //frame 7
        sprite.addFrame( -13, -2, 2, 0); //frame 8
        sprite.addFrame( 81, 7, 6, 0); //frame 9
        sprite.addFrame( -3, -41, 5, 0); //frame 10
        sprite.addFrame( -12, -2, 2, 0); //frame 11
        sprite.addFrame( 55, 5, 7, 0); //frame 12
        
        // Frames 13 to 19 feed rows 6 through 11. Rows 8 to 11 each hold a single frame.
        sprite.addFrame( 15, -8, 8, 0); //frame 13
        sprite.addFrame( -6, -14, 9, 0); //frame 14
        sprite.addFrame( -15, -2, 2, 0); //frame 15
        sprite.addFrame( -20, -16, 10, 0); //frame 16
        sprite.addFrame( -9, -8, 9, 0); //frame 17
        sprite.addFrame( -16, -17, 9, 0); //frame 18
        sprite.addFrame( -24, -29, 11, 0); //frame 19
        
        // Thirteen rows, and row 12 is given an empty list.
        sprite.tiles = new int[13][];
        sprite.setRow(new int[]{0, 1}, 0);
        sprite.setRow(new int[]{2, 1, 3}, 1);
        sprite.setRow(new int[]{4, 1, 5, 6}, 2);
        sprite.setRow(new int[]{4, 1, 7, 6}, 3);
        sprite.setRow(new int[]{8, 1, 9, 10}, 4);
        sprite.setRow(new int[]{11, 1, 12}, 5);
        sprite.setRow(new int[]{8, 1, 13}, 6);
        sprite.setRow(new int[]{14, 15, 1, 13}, 7);
        sprite.setRow(new int[]{16}, 8);
        sprite.setRow(new int[]{17}, 9);
        sprite.setRow(new int[]{18}, 10);
        sprite.setRow(new int[]{19}, 11);
        sprite.setRow(new int[]{}, 12);
        
        HitBoxGroup colliders = new HitBoxGroup(0);
        colliders.tiles = new int[1][];
        colliders.setRow(new int[0], 0);
        
        // 48 frames, mostly four per row: rows 0-7 cover frames 0-31 and row 8 frames 32-35. Row 9
        // covers only 36-37, row 8 returns at 38-39, row 10 covers 40-41, row 11 covers 42-45 and
        // the empty row 12 covers 46-47.
        int[][] bodyBoxIndices = {new int[48]};
        bodyBoxIndices[0][4] = 1;
        bodyBoxIndices[0][5] = 1;
        bodyBoxIndices[0][6] = 1;
        bodyBoxIndices[0][7] = 1;
        bodyBoxIndices[0][8] = 2;
        bodyBoxIndices[0][9] = 2;
        bodyBoxIndices[0][10] = 2;
        bodyBoxIndices[0][11] = 2;
        bodyBoxIndices[0][12] = 3;
        bodyBoxIndices[0][13] = 3;
        bodyBoxIndices[0][14] = 3;
        bodyBoxIndices[0][15] = 3;
        bodyBoxIndices[0][16] = 4;
        bodyBoxIndices[0][17] = 4;
        bodyBoxIndices[0][18] = 4;
        bodyBoxIndices[0][19] = 4;
        
        bodyBoxIndices[0][20] = 5;
        bodyBoxIndices[0][21] = 5;
        bodyBoxIndices[0][22] = 5;
        bodyBoxIndices[0][23] = 5;
        
        bodyBoxIndices[0][24] = 6;
        bodyBoxIndices[0][25] = 6;
        bodyBoxIndices[0][26] = 6;
        bodyBoxIndices[0][27] = 6;
        bodyBoxIndices[0][28] = 7;
        bodyBoxIndices[0][29] = 7;
        bodyBoxIndices[0][30] = 7;
        bodyBoxIndices[0][31] = 7;
        
        bodyBoxIndices[0][32] = 8;
        bodyBoxIndices[0][33] = 8;
        bodyBoxIndices[0][34] = 8;
        bodyBoxIndices[0][35] = 8;
        bodyBoxIndices[0][36] = 9;
        bodyBoxIndices[0][37] = 9;
        
        bodyBoxIndices[0][38] = 8;
        bodyBoxIndices[0][39] = 8;
        bodyBoxIndices[0][40] = 10;
        bodyBoxIndices[0][41] = 10;
        bodyBoxIndices[0][42] = 11;
        bodyBoxIndices[0][43] = 11;
        bodyBoxIndices[0][44] = 11;
        bodyBoxIndices[0][45] = 11;
        bodyBoxIndices[0][46] = 12;
        bodyBoxIndices[0][47] = 12;
        // Sized to the 48 frames of the frame table.
        int[][] withoutHitBoxes = {new int[48]};
        int[][] putHurtBoxes = {new int[48]};
        int[][] putPushBox = {new int[48]};
        int[][] putHitBoxes = {new int[48]};
        return new AnimatedSprite(sprite,
                                        colliders,
                                        bodyBoxIndices,
                                        withoutHitBoxes, putHurtBoxes, putPushBox, putHitBoxes);
    }

    
    /**
     * A 63 by 54 region and a 12 by 16 region beside it.
     */
    public static final TileSet createPrisonFrames() {
        TileSet sprite_source = new TileSet();
        sprite_source.init(RecordStoreHelper.loadImage("/ani_prison_Tile.png"), 2);
        sprite_source.addRegion( 0, 0, 63, 54);//region 0
        sprite_source.addRegion( 63, 0, 12, 16);//region 1
        
        return sprite_source;
    }
    
    public static final AnimatedSprite createPrisonSprite(
    		TileSet frameSet) {
        // Six frames, one per row in rows 0 to 5, plus the empty row 6.
        SpriteGroup sprite = new SpriteGroup(6, frameSet);
        sprite.addFrame(-25, -25, 2, 0);
        sprite.addFrame(-34, -37, 0, 0);
        sprite.addFrame(-30, -37, 1, 0);
        sprite.addFrame(-20, -33, 4, 0);
        sprite.addFrame(-20, -33, 3, 0);
        sprite.addFrame(-20, -33, 5, 0);
        // Seven rows, 0 to 6, so the highest value in the frame table below is 6.
        sprite.tiles = new int[7][];
        sprite.setRow(new int[]{0}, 0);
        sprite.setRow(new int[]{1}, 1);
        sprite.setRow(new int[]{2}, 2);
        sprite.setRow(new int[]{3}, 3);
        sprite.setRow(new int[]{4}, 4);
        sprite.setRow(new int[]{5}, 5);
        sprite.setRow(new int[]{}, 6);

        HitBoxGroup colliders = new HitBoxGroup(0);
        colliders.tiles = new int[1][];
        colliders.setRow(new int[0], 0);
        
        // 26 frames: frames 0-1 show row 0, then each row from 1 to 6 covers four frames. The
        // animation ends on the empty row 6 at frames 22-25.
        int[][] bodyBoxIndices = {new int[26]};
        bodyBoxIndices[0][2] = 1;
        bodyBoxIndices[0][3] = 1;
        bodyBoxIndices[0][4] = 1;
        bodyBoxIndices[0][5] = 1;
        bodyBoxIndices[0][6] = 2;
        bodyBoxIndices[0][7] = 2;
        bodyBoxIndices[0][8] = 2;
        bodyBoxIndices[0][9] = 2;
        bodyBoxIndices[0][10] = 3;
        bodyBoxIndices[0][11] = 3;
        bodyBoxIndices[0][12] = 3;
        bodyBoxIndices[0][13] = 3;
        bodyBoxIndices[0][14] = 4;
        bodyBoxIndices[0][15] = 4;
        bodyBoxIndices[0][16] = 4;
        bodyBoxIndices[0][17] = 4;
        bodyBoxIndices[0][18] = 5;
        bodyBoxIndices[0][19] = 5;
        bodyBoxIndices[0][20] = 5;
        bodyBoxIndices[0][21] = 5;
        bodyBoxIndices[0][22] = 6;
        bodyBoxIndices[0][23] = 6;
        bodyBoxIndices[0][24] = 6;
        bodyBoxIndices[0][25] = 6;
        // Sized to the 26 frames of the frame table.
        int[][] withoutHitBoxes = {new int[26]};
        int[][] putHurtBoxes = {new int[26]};
        int[][] putPushBox = {new int[26]};
        int[][] putHitBoxes = {new int[26]};
        return new AnimatedSprite(sprite,
                                        colliders,
                                        bodyBoxIndices,
                                        withoutHitBoxes, putHurtBoxes, putPushBox, putHitBoxes);
    }
    
    /**
     * Six regions: 0 and 1 along the top, 2 and 3 side by side below region 0, and 4 and 5 stacked
     * under region 1 from x 89, at y 54 and 88.
     */
    public static final TileSet createBombEffectFrames() {
        TileSet sprite_source = new TileSet();
        sprite_source.init(RecordStoreHelper.loadImage("/ani_bombeffect_Tile.png"), 6);
        sprite_source.addRegion( 0, 0, 74, 66);//region 0
        sprite_source.addRegion( 74, 0, 59, 54);//region 1
        sprite_source.addRegion( 0, 66, 52, 44);//region 2
        sprite_source.addRegion( 52, 66, 37, 50);//region 3
        sprite_source.addRegion( 89, 54, 40, 34);//region 4
        sprite_source.addRegion( 89, 88, 40, 23);//region 5
        
        return sprite_source;
    }
}
