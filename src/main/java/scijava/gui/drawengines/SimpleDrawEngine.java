/*
 * Keeps drawnables in a list and replays them on each plotMe call in the order they were added, so
 * state changes such as a BasicRotation affect only later entries. add and push both append at the
 * tail, and pop removes from the head, returning null when empty.
 */
package scijava.gui.drawengines;

import java.awt.Graphics2D;
import java.util.LinkedList;
import java.util.Stack;

import scijava.gui.BasicDrawEngine;
import scijava.gui.BasicDrawnable;

public class SimpleDrawEngine extends BasicDrawEngine {

	LinkedList drawnables = new LinkedList();
	LinkedList tempstack = new LinkedList();
	Stack<BasicDrawnable> transformStack = new Stack<BasicDrawnable>();
	Stack<BasicDrawnable> fontStack = new Stack<BasicDrawnable>();
	Stack<BasicDrawnable> colorStack = new Stack<BasicDrawnable>();
	Stack<BasicDrawnable> strokeStack = new Stack<BasicDrawnable>();
	
	public SimpleDrawEngine() {}
	
	public void add(BasicDrawnable bd) {
		push(bd);
	}

	public void push(BasicDrawnable bd) {
		drawnables.add(bd);
	}

	public BasicDrawnable pop() {
		if (drawnables.isEmpty()) return null;
		return (BasicDrawnable) drawnables.remove();
	}

	@Override
	public void plotMe(Graphics2D g2d, double centerx, double centery,
			double scalex, double scaley, int width, int height) {
		// Plotting drains the list, so a clone taken first is put back afterwards, letting the
		// same contents be drawn again on the next call.
		tempstack = (LinkedList) drawnables.clone();
		while (!drawnables.isEmpty()) {
			BasicDrawnable bd = (BasicDrawnable) drawnables.remove();
			bd.plotMe(g2d, centerx, centery, scalex, scaley, width, height);
		}
		drawnables = tempstack;
	}

	public void pushState() {
		transformStack.push(this);
		fontStack.clear();
		colorStack.clear();
		strokeStack.clear();
	}
	
	public void clear() {
		drawnables.clear();
		transformStack.clear();
		fontStack.clear();
		colorStack.clear();
		strokeStack.clear();
	}
}
