/*
 * Stroke change among drawables: plotMe installs a stroke on the shared Graphics2D for the shapes
 * drawn after it, and rebuilds it with the zoom when it was built from a width.
 */
package scijava.gui.basicdrawnables;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

import scijava.gui.BasicDrawnable;

public class BasicGraphicStroke implements BasicDrawnable
{
    protected int priority=-1;
    protected Stroke stroke;
    /**
     * Kept so that the stroke can be rebuilt; a width of -1 marks a ready-made stroke, which is
     * used unchanged.
     */
    int cap=-1,join=-1;
    float width=-1.0f;
    
    public BasicGraphicStroke(Stroke s, int pr)
    {
        priority=pr;
        stroke=s;
    }
    public BasicGraphicStroke(Stroke s)
    {
        stroke=s;
    }
    public BasicGraphicStroke(float width, int cap, int join)
    {
        this.cap=cap;
        this.width=width;
        this.join=join;
        stroke=new BasicStroke(width,cap,join);
    }

    public Stroke getStroke()
    {
        return stroke;               
    }
    public void setStroke(Stroke s)
    {
        stroke=s;
        // Resetting the width stops plotMe from replacing the stroke that was just set.
        width=-1.0f;
    }
    
    /**
     * The width parameter shadows the field, hence this.width: a width of 2 with scalex and scaley
     * both 4 becomes 2*(4+4)/10 = 1.6.
     */
    public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height)
    {
        // Strokes built from a width are rescaled with the current zoom
        if(this.width>0)
            stroke=new BasicStroke((float)(this.width*(scalex+scaley))/10.0f,cap,join);
        g2d.setStroke(stroke);
    }

    public void setPriority(int pr) {priority=pr;}
    @Override
    public int getPriority() {return priority;}

}
