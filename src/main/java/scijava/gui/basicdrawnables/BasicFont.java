/*
 * Font change among drawables: plotMe sets a zoom-scaled copy of the stored font on the shared
 * Graphics2D for the text drawn after it.
 */
package scijava.gui.basicdrawnables;

import java.awt.Font;
import java.awt.Graphics2D;

import scijava.gui.BasicDrawnable;

public class BasicFont implements BasicDrawnable
{
    protected int priority=-1;
    protected Font font;

    public BasicFont(Font f, int pr)
    {
        priority=pr;
        font=f;
    }
    public BasicFont(Font f)
    {
        font=f;
    }
    public BasicFont(String name, int style, int size)
    {
        font=new Font(name, style, size);
    }

    public Font getFont()
    {
        return font;               
    }
    public void setFont(Font f)
    {
        font=f;
    }

    public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height)
    {
        // Only scaley sets the size: a 12-point font with scaley 5 becomes 5*12/10 = 6 points. A
        // null font throws NullPointerException here.
        Font newFont=font.deriveFont(font.getStyle(),(float)scaley*font.getSize()/10.0f);
        g2d.setFont(newFont);
    }

    public void setPriority(int pr) {priority=pr;}
    @Override
    public int getPriority() {return priority;}

}
