/*
 * Filled circle in world coordinates; the radius value is the full width and height of a box
 * centered on (x,y).
 */
package scijava.gui.basicdrawnables;

import java.awt.Graphics2D;

import scijava.gui.BasicDrawnable;

public class BasicFillCircle implements BasicDrawnable {
    protected int priority=-1;
    protected double x,y;
    protected double radius;

    public BasicFillCircle(double xx, double yy, double rad, int pr)
    {
        priority=pr;
        x=xx;
        y=yy;
        radius=rad;
    }
    public BasicFillCircle(double xx, double yy, double rad)
    {
        x=xx;
        y=yy;
        radius=rad;
    }
    public double getX()
    {
        return x;
    }
    public double getY()
    {
        return y;
    }
    public double getRadius()
    {
        return radius;
    }
    public void setX(double v)
    {
        x=v;
    }
    public void setY(double v)
    {
        y=v;
    }
    public void setRadius(double r)
    {
        radius=r;
    }
    
    public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height)
    {
        // x=2, y=1, radius 4, center 0 and scale 10 on a 200x100 panel give xc=(2-2)*10+100=100,
        // yc=-(1+2)*10+50=20 and a 40x40 fill.
        int xc=(int)((x+centerx-radius/2.0)*scalex)+width/2;
        int yc=-(int)((y+centery+radius/2.0)*scaley)+height/2;
        // Sizes are truncated to whole pixels, so a radius that scales below one pixel fills
        // nothing.
        int x2c=(int)(radius*scalex);
        int y2c=(int)(radius*scaley);
        g2d.fillOval(xc,yc,x2c,y2c);
    }

    public void setPriority(int pr) {priority=pr;}
    @Override
    public int getPriority() {return priority;}

}
