/*
 * Base for draw engines: subclasses paint a whole scene given the panel's center, pixel scale and
 * size, and all report priority -1.
 */
package scijava.gui;

import java.awt.Graphics2D;

public abstract class BasicDrawEngine implements BasicDrawnable {
    public int getPriority() {
        return -1;
    }

    public abstract void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height);
}
