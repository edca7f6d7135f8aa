/*
 * Draws a string anchored at a world-space point, mapping it to the screen as the other drawnables
 * do and shifting it by the current font's measured width and ascent according to the alignments.
 * Constructors without a priority leave it at -1, and those without alignments use left and
 * bottom. Measurement uses whatever font g2d carries at call time, so fonts set earlier in the
 * draw sequence change placement.
 */
package scijava.gui.basicdrawnables;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

import scijava.gui.BasicDrawnable;

public class BasicText implements BasicDrawnable {

	protected int priority = -1;
	protected double x, y;
	protected String text;
	/**
	 * Horizontal and vertical codes share values: CENTER_ALIGN (2) serves both axes, BOTTOM_ALIGN
	 * equals LEFT_ALIGN and TOP_ALIGN equals RIGHT_ALIGN.
	 */
	public static int LEFT_ALIGN=1, CENTER_ALIGN=2, RIGHT_ALIGN=3, BOTTOM_ALIGN=1, TOP_ALIGN=3;
	protected int horizontalAlignment = LEFT_ALIGN;
	protected int verticalAlignment = BOTTOM_ALIGN;
	

	public BasicText(double xx, double yy, String s,int pr) {
		priority = pr;
		x = xx;
		y = yy;
		text = s;
	}
	
	public BasicText(double xx, double yy, String s) {
		x = xx;
		y = yy;
		text = s;
	}
	
	public BasicText(double xx, double yy, int textHorizontalAlignment, int textVerticalAlignment, String s,int pr) {
		priority = pr;
		x = xx;
		y = yy;
		text = s;
		horizontalAlignment = textHorizontalAlignment;
		verticalAlignment = textVerticalAlignment;
	}
	
	public BasicText(double xx, double yy, int textHorizontalAlignment, int textVerticalAlignment, String s) {
		x = xx;
		y = yy;
		text = s;
		horizontalAlignment = textHorizontalAlignment;
		verticalAlignment = textVerticalAlignment;
	}

	public double getX(){return x;}
	public double getY(){return y;}
	public String getText(){return text;}
	public void setX(double v){x=v;}
	public void setY(double v){y=v;}
	public void setText(String s){text=s;}


	public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height) {

		FontRenderContext frc = g2d.getFontRenderContext();
		Font f = g2d.getFont();
		Rectangle2D bounds = f.getStringBounds(text, frc);
		LineMetrics metrics = f.getLineMetrics(text, frc);
		float fwidth = (float)bounds.getWidth();
		float fascent = metrics.getAscent();
		
		// Same world-to-screen mapping as BasicRect with y flipped; this is the anchor point
		// before alignment.
		int xc = (int)((x+centerx) * scalex) + width/2;
		int yc = -(int)((y+centery) * scaley) + height/2;
		// Only CENTER_ALIGN and RIGHT_ALIGN move the text left, by half or all of its width; any
		// other value keeps the anchor at the left edge.
		if (horizontalAlignment==CENTER_ALIGN) fwidth=fwidth/2;
		else if (horizontalAlignment!=RIGHT_ALIGN) fwidth = 0;
		// TOP_ALIGN lowers the text by the full ascent so its top sits at y, CENTER_ALIGN by half;
		// otherwise the baseline sits at y.
		if (verticalAlignment==CENTER_ALIGN) fascent=fascent/2;
		else if (verticalAlignment!=TOP_ALIGN) fascent = 0;


		// Example: width 40, ascent 10, anchor (100, 50), both alignments CENTER_ALIGN: the string
		// is drawn at (80, 55).
		g2d.drawString(text, (float) xc-fwidth, (float) yc+fascent);
	}

	public void setPriority(int pr) {
		priority = pr;
	}

	@Override
	public int getPriority() {
		return priority;
	}

	/**
	 * @return the horizontalAlignment
	 */
	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	/**
	 * @param horizontalAlignment the horizontalAlignment to set
	 */
	public void setHorizontalAlignment(int horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	/**
	 * @return the verticalAlignment
	 */
	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	/**
	 * @param verticalAlignment the verticalAlignment to set
	 */
	public void setVerticalAlignment(int verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	
}
