/*
 * Draws nothing itself: plotMe concatenates a rotation by theta radians about a world-space point
 * onto the Graphics2D transform, so the change stays on g2d and applies to whatever is drawn with
 * it afterwards. Under SimpleDrawEngine, which plots in insertion order, shapes added after the
 * rotation come out rotated. The rotation center defaults to the world origin.
 */
package scijava.gui.basicdrawnables;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import scijava.gui.BasicDrawnable;

public class BasicRotation implements BasicDrawnable {

	protected int priority = -1;
	protected double theta = 0;
	protected double rotationCenterX = 0;
	protected double rotationCenterY = 0;
	

	public BasicRotation(double theta,int pr) {
		priority = pr;
		this.theta = theta;
	}
	
	public BasicRotation(double theta) {
		this.theta=theta;
	}
	
	public BasicRotation(double theta, double rotationCenterX, double rotationCenterY,int pr) {
		priority = pr;
		this.theta = theta;
		this.rotationCenterX = rotationCenterX;
		this.rotationCenterY = rotationCenterY;
	}
	
	public BasicRotation(double theta, double rotationCenterX, double rotationCenterY) {
		this.theta = theta;
		this.rotationCenterX = rotationCenterX;
		this.rotationCenterY = rotationCenterY;
	}

	public void plotMe(Graphics2D g2d, double centerx, double centery, double scalex, double scaley, int width, int height) {
		AffineTransform transform = new AffineTransform();
		double c = Math.cos(theta);
		double s = Math.sin(theta);
		// The off-diagonal terms carry these scale ratios so the turn is a true counterclockwise
		// rotation in world units even when scalex differs from scaley.
		double SxSy = scalex/scaley;
		double SySx = scaley/scalex;
		
		// rotation about the screen point of the rotation center, corrected for unequal axis scales
		double Cx = width/2+(rotationCenterX+centerx) * scalex;
		double Cy = height/2-(rotationCenterY+centery) * scaley;
		// setTransform takes (m00, m10, m01, m11, m02, m12); the translation terms keep (Cx, Cy)
		// fixed, e.g. x' = c*Cx + SxSy*s*Cy + (Cx - c*Cx - SxSy*s*Cy) = Cx.
		transform.setTransform(c, -SySx*s, SxSy*s, c, -Cx*c-Cy*SxSy*s+Cx, Cx*s*SySx-Cy*c+Cy);

		try{
			g2d.transform(transform);}
		catch(Exception e){}
	}

	public void setPriority(int pr) {
		priority = pr;
	}

	@Override
	public int getPriority() {
		return priority;
	}

	/**
	 * @return the theta
	 */
	public double getTheta() {
		return theta;
	}

	/**
	 * @param theta the theta to set
	 */
	public void setTheta(double theta) {
		this.theta = theta;
	}

	/**
	 * @return the rotationCenterX
	 */
	public double getRotationCenterX() {
		return rotationCenterX;
	}

	/**
	 * @param rotationCenterX the rotationCenterX to set
	 */
	public void setRotationCenterX(double rotationCenterX) {
		this.rotationCenterX = rotationCenterX;
	}

	/**
	 * @return the rotationCenterY
	 */
	public double getRotationCenterY() {
		return rotationCenterY;
	}

	/**
	 * @param rotationCenterY the rotationCenterY to set
	 */
	public void setRotationCenterY(double rotationCenterY) {
		this.rotationCenterY = rotationCenterY;
	}
	
}
