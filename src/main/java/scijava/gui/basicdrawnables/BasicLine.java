/*
 * Line segment between two world points, each mapped with the same center offset, scale and
 * flipped y.
 */
package scijava.gui.basicdrawnables;

import java.awt.Graphics2D;

import scijava.gui.BasicDrawnable;

public class BasicLine implements BasicDrawnable {
    protected int priority=-1;
    protected double x,y;
    protected double x2,y2;

    public BasicLine(double xx, double yy, double xx2, double yy2, int pr)
    {
        priority=pr;
        x=xx;
        y=yy;
        x2=xx2;
        y2=yy2;
    }
    public BasicLine(double xx, double yy, double xx2, double yy2)
    {
        x=xx;
        y=yy;
        x2=xx2;
        y2=yy2;
    }
    public double getX1()
    {
        return x;
    }
    public double getX2()
    {
        return x2;
    }
    public double getY1()
    {
        return y;
    }
    public double getY2()
    {
        return y2;
    }
    public void setX1(double v)
    {
        x=v;
    }
    public void setX2(double v)
    {
        x2=v;
    }
    public void setY1(double v)
    {
        y=v;
    }
    public void setY2(double v)
    {
        y2=v;
    }
    
    public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height)
    {
        // From (0,0) to (10,5) with center 0 and scale 2 on a 100x100 panel, the start maps to
        // (50,50) and the end to (20+50, -10+50) = (70,40), so the line rises on screen as world y
        // grows.
        int xc=(int)((x+centerx)*scalex)+width/2;
        // The int cast truncates toward zero before the offset is added, so -0.4 and 0.4 after
        // scaling land on the same pixel.
        int yc=-(int)((y+centery)*scaley)+height/2;
        int x2c=(int)((x2+centerx)*scalex)+width/2;
        int y2c=-(int)((y2+centery)*scaley)+height/2;
        g2d.drawLine(xc,yc,x2c,y2c);
    }

    public void setPriority(int pr) {priority=pr;}
    @Override
    public int getPriority() {return priority;}

}
