/*
 * Stores a rectangle in world coordinates and outlines it on a Graphics2D when plotMe is called;
 * the priority is only stored and returned.
 */
package scijava.gui.basicdrawnables;

import java.awt.Graphics2D;

import scijava.gui.BasicDrawnable;

public class BasicRect implements BasicDrawnable {

	protected int priority = -1;
	protected double x, y, x2, y2;

	public BasicRect(double xx, double yy, double width, double height,int pr) {
		priority = pr;
		x = xx;
		y = yy;
		x2 = width;
		y2 = height;
	}
	
	public BasicRect(double xx, double yy, double width, double height) {
		x = xx;
		y = yy;
		x2 = width;
		y2 = height;
	}

	public double getX1(){return x;}
	public double getWidth(){return x2;}
	public double getY1(){return y;}
	public double getHeight(){return y2;}
	public void setX1(double v){x=v;}
	public void setWidth(double v){x2=v;}
	public void setY1(double v){y=v;}
	public void setHeight(double v){y2=v;}
	

	/**
	 * World y points up and screen y down, so (x, y) is the bottom-left corner and the scaled
	 * height is subtracted to reach the top; x=1, y=2, width 3, height 4, zero center, scale 10 on
	 * a 200x100 panel gives drawRect(110, -10, 30, 40).
	 */
	public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height) {
		int x2c = (int)(x2 * scalex);
		int y2c = (int)(y2 * scaley);
		int xc = (int)((x+centerx) * scalex) + width/2;
		int yc = -y2c-(int)((y+centery) * scaley) + height/2;
		g2d.drawRect(xc, yc, x2c, y2c);
	}

	public void setPriority(int pr) {
		priority = pr;
	}

	@Override
	public int getPriority() {
		return priority;
	}
	
}
