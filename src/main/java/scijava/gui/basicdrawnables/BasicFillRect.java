/*
 * Filled rectangle anchored at its lower-left world corner and extending up and to the right,
 * unlike BasicGrid and BasicOval, which treat (x,y) as the upper-left corner.
 */
package scijava.gui.basicdrawnables;

import java.awt.Graphics2D;

import scijava.gui.BasicDrawnable;

public class BasicFillRect implements BasicDrawnable {
    protected int priority=-1;
    protected double x,y;
    protected double x2,y2;

    public BasicFillRect(double xx, double yy, double xwidth, double xheight, int pr)
    {
        priority=pr;
        x=xx;
        y=yy;
        x2=xwidth;
        y2=xheight;
    }
    public BasicFillRect(double xx, double yy, double xwidth, double xheight)
    {
        x=xx;
        y=yy;
        x2=xwidth;
        y2=xheight;
    }
    public double getX1()
    {
        return x;
    }
    public double getWidth()
    {
        return x2;
    }
    public double getY1()
    {
        return y;
    }
    public double getHeight()
    {
        return y2;
    }
    public void setX1(double v)
    {
        x=v;
    }
    public void setWidth(double v)
    {
        x2=v;
    }
    public void setY1(double v)
    {
        y=v;
    }
    public void setHeight(double v)
    {
        y2=v;
    }
    
    public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height)
    {
        int x2c=(int)(x2*scalex);
        int y2c=(int)(y2*scaley);
        int xc=(int)((x+centerx)*scalex)+width/2;
        // Subtracting the scaled height keeps (x,y) on the bottom edge: x=0, y=0, width 2, height
        // 1 and scale 10 on a 200x100 panel give x2c=20, y2c=10, xc=100 and yc=-10-0+50=40,
        // filling rows 40 to 49, just above world y 0 at row 50.
        int yc=-y2c-(int)((y+centery)*scaley)+height/2;
        g2d.fillRect(xc,yc,x2c,y2c);
    }

    public void setPriority(int pr) {priority=pr;}
    @Override
    public int getPriority() {return priority;}

}
