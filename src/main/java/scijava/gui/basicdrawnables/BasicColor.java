/*
 * Color change placed among drawables: plotMe only sets the color on the shared Graphics2D, so it
 * affects whatever is drawn after it with that context.
 */
package scijava.gui.basicdrawnables;

import java.awt.Color;
import java.awt.Graphics2D;

import scijava.gui.BasicDrawnable;

public class BasicColor implements BasicDrawnable
{
    protected int priority=-1;
    protected Color color;

    public BasicColor(Color c, int pr)
    {
        priority=pr;
        color=c;
    }
    public BasicColor(Color c)
    {
        color=c;
    }
    /**
     * Each float component must lie between 0 and 1, as java.awt.Color requires.
     */
    public BasicColor(float r, float g, float b)
    {
        color=new Color(r,g,b);
    }

    public Color getColor()
    {
        return color;               
    }
    public void setColor(Color c)
    {
        color=c;
    }
    
    public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height)
    {
        // The placement arguments are ignored.
        g2d.setColor(color);
    }

    public void setPriority(int pr) {priority=pr;}
    @Override
    public int getPriority() {return priority;}

}
