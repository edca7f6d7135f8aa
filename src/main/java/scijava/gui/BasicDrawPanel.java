/*
 * Double-buffered Swing panel that hands its drawing to a BasicDrawEngine, or to a
 * SimpleDrawEngine when none is given. Painting goes from paint to update, which builds the
 * off-screen image lazily on the first paint after construction or restartPanel. Each paint then
 * clears that image, calls the engine's plotMe with the center and a pixels-per-unit scale, and
 * copies the image to the screen. Resizing, setDrawEngine and resetPanel all drop the buffer
 * through restartPanel, so the next paint rebuilds it at the current size.
 */
package scijava.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import scijava.gui.drawengines.SimpleDrawEngine;
import scijava.jnetwork.BasicNetwork;

public class BasicDrawPanel extends JPanel
{
    /**
     * Off-screen image and its graphics context; both are null until the first paint after a
     * restart.
     */
    protected BufferedImage bi;
    protected Graphics2D big;
    /**
     * World offsets and zoom factors passed to the engine; with a zoom of 1, 100 world units fill
     * each axis of the panel.
     */
    protected double centerx=0,centery=0,scalex=1,scaley=1;
    protected Color xbackColor=Color.white,xforeColor=Color.black;
    /**
     * Tells update to create the buffer; restartPanel sets it again.
     */
    protected boolean firsttime=true;
    protected BasicNetwork drawednetwork=null;
    protected boolean AAenable=true;
    protected BasicDrawEngine drawengine=null;
    protected Rectangle winbounds;
    
    public BasicDrawPanel(BasicDrawEngine de)
    {
        setBackground(xbackColor);
        bi=null;
        big=null;
        firsttime=true;
        drawengine=de;
        repaint();
        // Every resize drops the buffer so that it is recreated at the new size.
        addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentResized(ComponentEvent evt)
            {
    	    	meResized(evt);
    	    }
        });
    }
    public BasicDrawPanel()
    {
        setBackground(xbackColor);
        bi=null;
        big=null;
        firsttime=true;
        drawengine=new SimpleDrawEngine();
        repaint();
        addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentResized(ComponentEvent evt)
            {
    	    	meResized(evt);
    	    }
        });
    }
    
	/** Enable or disable anti-aliasing */
	public void setAntiAliasing(boolean b)
	{
		AAenable=b;
		// Hints are set directly only when a buffer exists; otherwise update applies AAenable when
		// it creates one.
		if(big!=null)
		{
		    if(AAenable==true)
		    {
		    	big.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		    	big.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		    }
		    else
		    {
		    	big.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
		    	big.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		    }
		}
	    repaint();
	}
	/** Returns true if anti-aliasing is enabled */
	public boolean isAntiAliasing()
	{
		return AAenable;
	}

    /** Sets the background color */
    public void setxbackColor(Color c)
    {
        xbackColor=c;
        repaint();
    }
    /** Returns the background color */
    public Color getxbackColor()
    {
        return xbackColor;
    }

    /** Sets the foreground color */
    public void setxforeColor(Color c)
    {
        xforeColor=c;
        repaint();
    }
    /** Returns the foreground color */
    public Color getxforeColor()
    {
        return xforeColor;
    }
    
    /** Sets the drawing engine and restarts the panel */
    public void setDrawEngine(BasicDrawEngine de)
    {
    	drawengine=de;
    	restartPanel();
    }
    /** Returns the drawing engine */
    public BasicDrawEngine getDrawEngine()
    {
    	return drawengine;
    }

    /** Restarts the panel */
    public void restartPanel()
    {
        // The old context is disposed before its reference is dropped; the buffer is rebuilt on
        // the next paint.
        if(big!=null)
            big.dispose();
        bi=null;
        big=null;
        firsttime=true;
        repaint();
    }

    /** Resets the position and scaling to their default values and restarts the panel */
    public void resetPanel()
    {
        // The center setters and scale fields do not repaint on their own; the repaint in
        // restartPanel shows the reset.
        setCenterx(0.0);
        setCentery(0.0); 
        scalex=1;
        scaley=1;
        restartPanel();
    }
    
    @Override
    public void paint(Graphics g)
    {
        // Routing paint through update makes both paths draw from the same buffer.
        update(g);
    }

    @Override
    public void update(Graphics g)
    {
        Graphics2D g2 = (Graphics2D)g;
        if(firsttime)
        {
            // The buffer takes the panel's size at this moment; later resizes rely on restartPanel
            // to replace it.
            bi=(BufferedImage)createImage(getWidth(),getHeight());
            big=bi.createGraphics();
            firsttime=false;
            if(AAenable==true)
            {
            	big.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
            	big.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            }
            else
            {
            	big.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
            	big.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
            big.setBackground(xbackColor);
            big.setColor(xforeColor);
            winbounds=this.getBounds();
            big.clearRect(0,0,winbounds.width,winbounds.height);
        }
        // Cleared with the background color on every paint, so the engine always draws onto an
        // empty frame.
        big.setBackground(xbackColor);
        big.setColor(xforeColor);
        winbounds=this.getBounds();
        big.clearRect(0,0,winbounds.width,winbounds.height);
        // Zoom becomes pixels per world unit: scalex 1 on a 400-pixel-wide panel gives 1*400/100 =
        // 4 pixels per unit, so 100 units span the width.
        drawengine.plotMe(big,getCenterx(),getCentery(),scalex*winbounds.width/100.0,scaley*winbounds.height/100.0,winbounds.width,winbounds.height);
            
        g2.drawImage(bi, 0, 0, this);
    }
        
    /**
     * Called by the resize listener; the stored bounds are refreshed before the buffer is dropped.
     */
    protected void meResized(ComponentEvent evt)
    {
        winbounds=this.getBounds();
        restartPanel();
    }
    public double getScalex()
    {
	    return scalex;
    }
    public double getScaley()
    {
	    return scaley;
    }
    /**
     * The scale and center setters only store the value; call repaint afterwards to redraw.
     */
    public void setScalex(double scalex)
    {
	    this.scalex=scalex;
    }
    public void setScaley(double scaley)
    {
	    this.scaley=scaley;
    }
    public double getCenterx()
    {
        return centerx;
    }
    public void setCenterx(double centerx)
    {
        this.centerx = centerx;
    }
    public double getCentery()
    {
        return centery;
    }
    public void setCentery(double centery)
    {
        this.centery = centery;
    }
}
