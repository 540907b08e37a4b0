public class TileMap extends GameUtil{
    public int tiles[][];// tile ids, one array per row
 public short minX=0x0,minY=0x0,maxY=0x1,maxX=0x1;  // bounds of the map
 public int columns,rows; // Number of tiles in each direction.
 /**
  * Bounds only ever grow; minX and minY start at 0, so they change only for negative coordinates.
  */
 public final void expandBounds(int x, int y,int totalCols, int totalRows) {
  if (x < minX) minX = (short) (x);
  if (y < minY) minY = (short) (y);

  if (totalCols > maxX)maxX = (short) totalCols;
  if (totalRows > maxY)maxY = (short) totalRows;

    }

 public final void setRow(int[] row, int rowIndex) {
  // Stores the array itself, so later changes to row show in the map. tiles must be allocated
  // first.
  tiles[rowIndex] = row;
  }
   
}
