/*
 * Contract for items that paint themselves from world coordinates, given a center, a pixel scale
 * and the panel size.
 */
package scijava.gui;

import java.awt.Graphics2D;

public interface BasicDrawnable {
    public int getPriority();
    public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height);
}
