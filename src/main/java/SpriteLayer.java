/*
 * Draws animated sprites on top of a scrolling tile view. paint clips to the scroller's view
 * rectangle and has the scroller draw the map. When verbose is set it then draws the link lines of
 * staticSprites. Next it tests each sprite's box against the world area the view covers, stores
 * the result in the sprite's inView flag and draws it at its screen position, then restores the
 * caller's clip. scrollBuffer must be set through setScrollBuffer before paint or paintSprites
 * runs, as both read it.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class SpriteLayer extends GameUtil {
	public Vector spriteList = new Vector();
	public TileLayer map;
	public TileScroller scrollBuffer;
	/**
	 * Optional nodes whose links are drawn only when verbose is true; null skips them.
	 */
	public GraphNode[] staticSprites;
	
	public final void setMap(TileLayer map) {
		this.map = map;
	}
	
	public final void setScrollBuffer(TileScroller scrollBuffer) {
		this.scrollBuffer = scrollBuffer;
	}
	
	public void update() {
		for (int i = 0; i < spriteList.size(); i++) {
			spriteList.elementAt(i);
		}
	}

	public void paint(Graphics g) {
		// The caller's clip is saved because setClip replaces it rather than narrowing it.
		int cx = g.getClipX();
		int cy = g.getClipY();
		int cw = g.getClipWidth();
		int ch = g.getClipHeight();
		
		g.setClip(this.scrollBuffer.viewX, this.scrollBuffer.viewY, this.scrollBuffer.viewWidth, this.scrollBuffer.viewHeight);
		this.scrollBuffer.paint(g);
		
		// Each node is treated as a 2 by 2 pixel box around its point; the offset passed to
		// drawLinks moves world coordinates to the screen the same way sprites are moved below.
		for (int i = 0; verbose && this.staticSprites != null && i < this.staticSprites.length; i++) {
			if (Shape.intersects(
				this.staticSprites[i].x - 1,
				this.staticSprites[i].y - 1,
				this.staticSprites[i].x + 1,
				this.staticSprites[i].y + 1,
				this.scrollBuffer.scrollX,
				this.scrollBuffer.scrollY,
				this.scrollBuffer.scrollX + this.scrollBuffer.viewWidth,
				this.scrollBuffer.scrollY + this.scrollBuffer.viewHeight
			)) {
				this.staticSprites[i].drawLinks(
					g,
					-this.scrollBuffer.scrollX + this.scrollBuffer.viewX,
					-this.scrollBuffer.scrollY + this.scrollBuffer.viewY
				);
			}
		}
		
		// worldX and worldY are the world position. Adding the tiles bounds gives the box
		// tested against the view; subtracting the scroll and adding the view origin gives the
		// screen position.
		for (int i = 0; i < this.spriteList.size(); i++) {
			// For example, a sprite at worldX 100 whose tiles span minX -8 to maxX 8 is tested as
			// 92..108 against 40..104 when scrollX is 40 and viewWidth 64; if drawn, its screen x
			// is 100 - 40 + viewX.
			if (
				Shape.intersects(
					(((AnimatedSprite)this.spriteList.elementAt(i)).worldX + ((AnimatedSprite)this.spriteList.elementAt(i)).tiles.minX),
					(((AnimatedSprite)this.spriteList.elementAt(i)).worldY + ((AnimatedSprite)this.spriteList.elementAt(i)).tiles.minY),
					(((AnimatedSprite)this.spriteList.elementAt(i)).worldX + ((AnimatedSprite)this.spriteList.elementAt(i)).tiles.maxX),
					(((AnimatedSprite)this.spriteList.elementAt(i)).worldY + ((AnimatedSprite)this.spriteList.elementAt(i)).tiles.maxY),
					this.scrollBuffer.scrollX,
					this.scrollBuffer.scrollY,
					(this.scrollBuffer.scrollX + this.scrollBuffer.viewWidth),
					(this.scrollBuffer.scrollY + this.scrollBuffer.viewHeight)
				)
			) {
				((AnimatedSprite)this.spriteList.elementAt(i)).inView = true;
			} else {
				((AnimatedSprite)this.spriteList.elementAt(i)).inView = false;
			}
			
			// inView is rewritten on every paint, so it only reflects the last frame drawn.
			if (((AnimatedSprite)this.spriteList.elementAt(i)).inView) {
				((AnimatedSprite)this.spriteList.elementAt(i)).draw(
					g,
					(((AnimatedSprite)this.spriteList.elementAt(i)).worldX - this.scrollBuffer.scrollX + this.scrollBuffer.viewX),
					(((AnimatedSprite)this.spriteList.elementAt(i)).worldY - this.scrollBuffer.scrollY + this.scrollBuffer.viewY)
				);
			}
		}
		
		g.setClip(cx, cy, cw, ch);
	}
	
	/**
	 * Repeats paint's cull-and-draw loop for a caller's list but leaves the clip untouched, so any
	 * clipping is up to the caller.
	 */
	public final void paintSprites(Graphics g, Vector list) {
		for (int i = 0; i < list.size(); i++) {
			if (
				Shape.intersects(
					((AnimatedSprite)list.elementAt(i)).worldX + ((AnimatedSprite)list.elementAt(i)).tiles.minX,
					((AnimatedSprite)list.elementAt(i)).worldY + ((AnimatedSprite)list.elementAt(i)).tiles.minY,
					((AnimatedSprite)list.elementAt(i)).worldX + ((AnimatedSprite)list.elementAt(i)).tiles.maxX,
					((AnimatedSprite)list.elementAt(i)).worldY + ((AnimatedSprite)list.elementAt(i)).tiles.maxY,
					this.scrollBuffer.scrollX,
					this.scrollBuffer.scrollY,
					this.scrollBuffer.scrollX + this.scrollBuffer.viewWidth,
					this.scrollBuffer.scrollY + this.scrollBuffer.viewHeight
				)
			) {
				((AnimatedSprite)list.elementAt(i)).inView = true;
			} else {
				((AnimatedSprite)list.elementAt(i)).inView = false;
			}
			
			if (((AnimatedSprite)list.elementAt(i)).inView) {
				((AnimatedSprite)list.elementAt(i)).draw(
					g,
					((AnimatedSprite)list.elementAt(i)).worldX - this.scrollBuffer.scrollX + this.scrollBuffer.viewX,
					((AnimatedSprite)list.elementAt(i)).worldY - this.scrollBuffer.scrollY + this.scrollBuffer.viewY
				);
			}
		}
	}
	
	public static void visitAll(Vector list) {
		for (int i = 0; i < list.size(); i++) {
			list.elementAt(i);
		}
	}
}
