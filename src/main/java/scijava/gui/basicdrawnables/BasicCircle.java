/*
 * Circle outline in world coordinates; the radius value is used as the full width and height of a
 * bounding box centered on (x,y).
 */
package scijava.gui.basicdrawnables;

import java.awt.Graphics2D;

import scijava.gui.BasicDrawnable;

public class BasicCircle implements BasicDrawnable {
    /**
     * Stays -1 unless the four-argument constructor or setPriority supplies a value.
     */
    protected int priority=-1;
    protected double x,y;
    protected double radius;

    public BasicCircle(double xx, double yy, double rad, int pr)
    {
        priority=pr;
        x=xx;
        y=yy;
        radius=rad;
    }
    public BasicCircle(double xx, double yy, double rad)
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
        // World y points up on screen: x=0, y=0, radius 10, center 0 and scale 4 on a 400x300
        // panel give xc=(0-5)*4+200=180, yc=-(0+5)*4+150=130 and a 40x40 box.
        int xc=(int)((x+centerx-radius/2.0)*scalex)+width/2;
        int yc=-(int)((y+centery+radius/2.0)*scaley)+height/2;
        int x2c=(int)(radius*scalex);
        int y2c=(int)(radius*scaley);
        g2d.drawOval(xc,yc,x2c,y2c);
    }

    public void setPriority(int pr) {priority=pr;}
    @Override
    public int getPriority() {return priority;}

}
