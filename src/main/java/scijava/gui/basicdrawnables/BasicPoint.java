/*
 * Single world point drawn as a zero-length line, which is one pixel in the current color with the
 * default stroke.
 */
package scijava.gui.basicdrawnables;

import java.awt.Graphics2D;

import scijava.gui.BasicDrawnable;

public class BasicPoint implements BasicDrawnable {
    protected int priority=-1;
    protected double x,y;

    public BasicPoint(double xx, double yy, int pr)
    {
        priority=pr;
        x=xx;
        y=yy;
    }
    public BasicPoint(double xx, double yy)
    {
        x=xx;
        y=yy;
    }
    public double getX()
    {
        return x;
    }
    public double getY()
    {
        return y;
    }
    public void setX(double v)
    {
        x=v;
    }
    public void setY(double v)
    {
        y=v;
    }

    
    public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height)
    {
        // x=1, y=-1, center 0 and scale 10 on a 200x100 panel give pixel (110,60); a positive
        // world y would land above the middle.
        int xc=(int)((x+centerx)*scalex)+width/2;
        int yc=-(int)((y+centery)*scaley)+height/2;
        g2d.drawLine(xc,yc,xc,yc);
    }

    public void setPriority(int pr) {priority=pr;}
    @Override
    public int getPriority() {return priority;}

}
