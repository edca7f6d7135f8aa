/*
 * Draws a single rectangle outline, with (x,y) as its upper-left world corner and width and height
 * extending to the right and toward lower world y.
 */
package scijava.gui.basicdrawnables;

import java.awt.Graphics2D;

import scijava.gui.BasicDrawnable;

public class BasicGrid implements BasicDrawnable {
    protected int priority=-1;
    protected double x,y;
    protected double x2,y2;

    public BasicGrid(double xx, double yy, double width, double height, int pr)
    {
        priority=pr;
        x=xx;
        y=yy;
        x2=width;
        y2=height;
    }
    public BasicGrid(double xx, double yy, double width, double height)
    {
        x=xx;
        y=yy;
        x2=width;
        y2=height;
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
        // x=-1, y=1, width 2, height 2, center 0 and scale 5 on a 100x100 panel give xc=-5+50=45,
        // yc=-5+50=45 and a 10x10 outline centered on the panel.
        int xc=(int)((x+centerx)*scalex)+width/2;
        int yc=-(int)((y+centery)*scaley)+height/2;
        int x2c=(int)(x2*scalex);
        int y2c=(int)(y2*scaley);
        // drawRect covers x through x+width, so the outline is one pixel wider and taller than the
        // scaled size.
        g2d.drawRect(xc,yc,x2c,y2c);
    }

    public void setPriority(int pr) {priority=pr;}
    @Override
    public int getPriority() {return priority;}

}
