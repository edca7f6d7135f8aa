/*
 * Turns a list of per-level values, and optionally a parallel list of errors, into the drawnables
 * held by the SimpleDrawEngine base: a background, minor and major grids and ticks with number
 * labels, the axes, the curve, the error bars and three titles. rebuildList does all of this work
 * from the fields. The constructors call it once, but the setters only store a value, so after
 * changing a setting a caller must call rebuildList again before the plot shows it. Every position
 * goes through px and py, which scale data into the plot area.
 */
package scijava.gui.plotter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import scijava.gui.basicdrawnables.BasicColor;
import scijava.gui.basicdrawnables.BasicFillRect;
import scijava.gui.basicdrawnables.BasicFont;
import scijava.gui.basicdrawnables.BasicGraphicStroke;
import scijava.gui.basicdrawnables.BasicLine;
import scijava.gui.basicdrawnables.BasicRotation;
import scijava.gui.basicdrawnables.BasicText;
import scijava.gui.drawengines.SimpleDrawEngine;
import scijava.util.ListMath;

/**
 * Draws one series of per-level values, with optional error bars, as a plot with grids, axes,
 * ticks and titles. Everything is placed in world coordinates -50..50 on both axes, y up, which
 * the draw panel and the PDF export scale to their size.
 */
public class PlotterEngine extends SimpleDrawEngine {

	// Plot area in world coordinates; the margins hold the titles and the tick labels.
	static final double LEFT = -32, RIGHT = 44, BOTTOM = -34, TOP = 38;
	/**
	 * Point size of the tick labels; the titles use their own size fields.
	 */
	static final int LABEL_SIZE = 28;

	/**
	 * Lists of Numbers read by index. The values list may be null or empty; the errors list may be
	 * null or shorter than the values, and a missing error counts as 0.
	 */
	List values = null;
	List errors = null;
	String title = "";
	String xAxisTitle = "";
	String yAxisTitle = "";
	int titleSize = 36, xAxisTitleSize = 32, yAxisTitleSize = 32;
	/**
	 * A value of zero or less means rebuildList derives that maximum from the data.
	 */
	double xmax = -1, ymax = -1;
	/**
	 * An X count of zero or less gives one major tick per level, and a Y count below 1 is treated
	 * as 1; xTicks and yTicks are the minor ticks between two neighbouring majors.
	 */
	int xMajorTicks = -1, yMajorTicks = 4, xTicks = 1, yTicks = 1;
	float defaultLineWidth = 1, curveLineWidth = 2, errorBarLineWidth = 2;
	Color valuesColor = Color.black, textColor = Color.black, axisColor = Color.black;
	Color majorGridColor = new Color(0f, 0f, 0f, 0.25f), gridColor = new Color(0f, 0f, 0f, .10f);
	Color majorTicksColor = Color.black, ticksColor = new Color(0f, 0f, 0f, 0.5f);
	/**
	 * Fully transparent by default, so whatever lies beneath the plot shows through.
	 */
	Color backgroundColor = new Color(1f, 1f, 1f, 0f);
	boolean plotXMajorGrid = true, plotYMajorGrid = true, plotXGrid = true, plotYGrid = true, plotErrorBars = true;

	public PlotterEngine(List values, String name, String xAxisName, String title) {
		this(values, null, name, xAxisName, title);
	}

	/**
	 * Stores the lists as given and builds the drawnables at once, so the plot is ready when the
	 * constructor returns.
	 */
	public PlotterEngine(List values, List errors, String name, String xAxisName, String title) {
		this.values = values;
		this.errors = errors;
		this.yAxisTitle = name;
		this.xAxisTitle = xAxisName;
		this.title = title;
		rebuildList();
	}

	/**
	 * Clears the drawnables and builds them again from the current settings and data.
	 */
	public void rebuildList() {
		clear();
		// Example for values [0, 10] and errors [0, 5] with automatic settings: count is 2 and
		// xTop is 1; the tops are 0 and 15, so yTop is 15; xMajors is 1 with xStep 1, and yStep is
		// 15 / 4 = 3.75, which gives Y labels 0, 3.75, 7.5, 11.3 and 15.
		int count = values == null ? 0 : values.size();
		// Both xTop and yTop always end up above zero, which px and py need as divisors; with one
		// value or none, xTop is still 1.
		double xTop = xmax > 0 ? xmax : Math.max(1, count - 1);
		double yTop = ymax;
		if (yTop <= 0) {
			// fit the highest point, error bar included
			List<Double> tops = new ArrayList<Double>();
			for (int i = 0; i < count; i++) {
				double top = value(values, i) + (plotErrorBars ? error(i) : 0);
				// NaN entries are left out so they cannot make the maximum NaN.
				if (!Double.isNaN(top)) tops.add(top);
			}
			yTop = tops.isEmpty() ? 0 : ListMath.maxValue(tops);
			// Data that are all zero, all negative or missing still get an axis one unit high.
			if (yTop <= 0) yTop = 1;
		}
		// -1 on X means one labelled tick per level
		int xMajors = xMajorTicks > 0 ? xMajorTicks : Math.max(1, (int) Math.floor(xTop));
		// With a set count, the majors split xTop evenly; otherwise they fall on whole levels, so
		// a fractional xmax such as 2.5 gives majors at 0, 1 and 2 and leaves the last half level
		// unmarked.
		double xStep = xMajorTicks > 0 ? xTop / xMajors : 1;
		int yMajors = Math.max(1, yMajorTicks);
		double yStep = yTop / yMajors;

		add(new BasicColor(backgroundColor));
		// Covers the whole -50..50 square, margins included, in the background colour.
		add(new BasicFillRect(-50, -50, 100, 100));

		add(new BasicGraphicStroke(defaultLineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
		// minor grid and ticks between the major ones
		for (int i = 0; i < xMajors; i++) {
			for (int m = 1; m <= xTicks; m++) {
				// Minor tick m of xTicks sits at the fraction m/(xTicks+1) of the major step; with
				// the default of one it falls midway, at 0.5 when xStep is 1.
				double x = px((i + m / (xTicks + 1.0)) * xStep, xTop);
				if (plotXGrid) {
					add(new BasicColor(gridColor));
					add(new BasicLine(x, BOTTOM, x, TOP));
				}
				add(new BasicColor(ticksColor));
				add(new BasicLine(x, BOTTOM, x, BOTTOM + 1));
			}
		}
		for (int i = 0; i < yMajors; i++) {
			for (int m = 1; m <= yTicks; m++) {
				double y = py((i + m / (yTicks + 1.0)) * yStep, yTop);
				if (plotYGrid) {
					add(new BasicColor(gridColor));
					add(new BasicLine(LEFT, y, RIGHT, y));
				}
				add(new BasicColor(ticksColor));
				add(new BasicLine(LEFT, y, LEFT + 1, y));
			}
		}
		// major grid, ticks and their labels
		add(new BasicFont("SansSerif", Font.PLAIN, LABEL_SIZE));
		for (int i = 0; i <= xMajors; i++) {
			double x = px(i * xStep, xTop);
			// Index 0 lies on the axis drawn below, so it gets no major grid line; its tick and
			// label are still drawn.
			if (plotXMajorGrid && i > 0) {
				add(new BasicColor(majorGridColor));
				add(new BasicLine(x, BOTTOM, x, TOP));
			}
			add(new BasicColor(majorTicksColor));
			add(new BasicLine(x, BOTTOM, x, BOTTOM + 2));
			add(new BasicColor(textColor));
			add(new BasicText(x, BOTTOM - 1.5, BasicText.CENTER_ALIGN, BasicText.TOP_ALIGN, label(i * xStep)));
		}
		for (int i = 0; i <= yMajors; i++) {
			double y = py(i * yStep, yTop);
			if (plotYMajorGrid && i > 0) {
				add(new BasicColor(majorGridColor));
				add(new BasicLine(LEFT, y, RIGHT, y));
			}
			add(new BasicColor(majorTicksColor));
			add(new BasicLine(LEFT, y, LEFT + 2, y));
			add(new BasicColor(textColor));
			add(new BasicText(LEFT - 1.5, y, BasicText.RIGHT_ALIGN, BasicText.CENTER_ALIGN, label(i * yStep)));
		}
		// axes
		add(new BasicColor(axisColor));
		add(new BasicLine(LEFT, BOTTOM, RIGHT, BOTTOM));
		add(new BasicLine(LEFT, BOTTOM, LEFT, TOP));

		// the curve through the points, then the error bars (value +- error)
		add(new BasicColor(valuesColor));
		add(new BasicGraphicStroke(curveLineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		// Only levels up to xTop are joined, so a fixed xmax below the data length cuts the curve
		// off there. With xmax 2 and ymax 20, the segment to level 1 at value 10 ends at world (6,
		// 2).
		for (int i = 1; i < count && i <= xTop; i++) {
			add(new BasicLine(px(i - 1, xTop), py(value(values, i - 1), yTop), px(i, xTop), py(value(values, i), yTop)));
		}
		if (plotErrorBars && errors != null) {
			add(new BasicGraphicStroke(errorBarLineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			// Bars stop at the shorter of the two lists. Each bar is a vertical line from
			// value-error to value+error with caps two units wide at both ends; ends beyond the Y
			// range are held at the plot's edge by py.
			for (int i = 0; i < count && i < errors.size() && i <= xTop; i++) {
				double x = px(i, xTop);
				double low = py(value(values, i) - error(i), yTop);
				double high = py(value(values, i) + error(i), yTop);
				add(new BasicLine(x, low, x, high));
				add(new BasicLine(x - 1, low, x + 1, low));
				add(new BasicLine(x - 1, high, x + 1, high));
			}
		}

		// titles; the Y title is drawn turned a quarter left, then the rotation is undone
		add(new BasicColor(textColor));
		add(new BasicFont("SansSerif", Font.BOLD, titleSize));
		// Y 48 puts the title in the top margin above TOP; the X title at -47 sits in the bottom
		// margin below the tick labels.
		add(new BasicText((LEFT + RIGHT) / 2, 48, BasicText.CENTER_ALIGN, BasicText.TOP_ALIGN, title));
		add(new BasicFont("SansSerif", Font.PLAIN, xAxisTitleSize));
		add(new BasicText((LEFT + RIGHT) / 2, -47, BasicText.CENTER_ALIGN, BasicText.BOTTOM_ALIGN, xAxisTitle));
		add(new BasicFont("SansSerif", Font.PLAIN, yAxisTitleSize));
		add(new BasicRotation(Math.PI / 2));
		add(new BasicText((BOTTOM + TOP) / 2, 48, BasicText.CENTER_ALIGN, BasicText.TOP_ALIGN, yAxisTitle));
		add(new BasicRotation(-Math.PI / 2));
	}

	double error(int i) {
		// Gives 0 when there is no error list or it has no entry i.
		return errors != null && i < errors.size() ? value(errors, i) : 0;
	}

	static double value(List list, int i) {
		// Elements must be Numbers; any Number subclass is read as a double.
		return ((Number) list.get(i)).doubleValue();
	}

	// Maps a data value to the plot area; values past the maxima are held at its edge.
	static double px(double x, double xTop) {
		// Example: with xTop 1, level 0.5 maps to -32 + 76 × 0.5 = 6. Values below 0 are not
		// clamped here.
		return LEFT + (RIGHT - LEFT) * Math.min(x, xTop) / xTop;
	}

	static double py(double y, double yTop) {
		// Clamped to 0..yTop. For yTop 15, value 5 maps to -34 + 72 × 5/15 = -10, and any negative
		// value lands on the axis at -34.
		return BOTTOM + (TOP - BOTTOM) * Math.max(Math.min(y, yTop), 0) / yTop;
	}

	static String label(double v) {
		// Rounds half up to three significant digits, then drops trailing zeros, so 3.75 stays
		// "3.75" and 11.25 becomes "11.3"; toPlainString keeps 100 as "100" where
		// stripTrailingZeros alone would give 1E+2.
		return new BigDecimal(v).round(new MathContext(3)).stripTrailingZeros().toPlainString();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setXAxisTitle(String xAxisTitle) {
		this.xAxisTitle = xAxisTitle;
	}

	public void setYAxisTitle(String yAxisTitle) {
		this.yAxisTitle = yAxisTitle;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setXAxisTitleSize(int xAxisTitleSize) {
		this.xAxisTitleSize = xAxisTitleSize;
	}

	public void setYAxisTitleSize(int yAxisTitleSize) {
		this.yAxisTitleSize = yAxisTitleSize;
	}

	/**
	 * Zero or less returns to the automatic maximum, the last level index.
	 */
	public void setXmax(double xmax) {
		this.xmax = xmax;
	}

	/**
	 * Zero or less fits the highest point, plus its error when bars are on.
	 */
	public void setYmax(double ymax) {
		this.ymax = ymax;
	}

	public void setXMajorTicks(int xMajorTicks) {
		this.xMajorTicks = xMajorTicks;
	}

	/**
	 * Values below 1 act as 1.
	 */
	public void setYMajorTicks(int yMajorTicks) {
		this.yMajorTicks = yMajorTicks;
	}

	/**
	 * 0 draws no minor ticks or minor grid on X.
	 */
	public void setXTicks(int xTicks) {
		this.xTicks = xTicks;
	}

	public void setYTicks(int yTicks) {
		this.yTicks = yTicks;
	}

	public void setDefaultLineWidth(float defaultLineWidth) {
		this.defaultLineWidth = defaultLineWidth;
	}

	public void setCurveLineWidth(float curveLineWidth) {
		this.curveLineWidth = curveLineWidth;
	}

	public void setErrorBarLineWidth(float errorBarLineWidth) {
		this.errorBarLineWidth = errorBarLineWidth;
	}

	public void setValuesColor(Color valuesColor) {
		this.valuesColor = valuesColor;
	}

	public void setAxisColor(Color axisColor) {
		this.axisColor = axisColor;
	}

	public void setMajorGridColor(Color majorGridColor) {
		this.majorGridColor = majorGridColor;
	}

	public void setGridColor(Color gridColor) {
		this.gridColor = gridColor;
	}

	public void setMajorTicksColor(Color majorTicksColor) {
		this.majorTicksColor = majorTicksColor;
	}

	public void setTicksColor(Color ticksColor) {
		this.ticksColor = ticksColor;
	}

	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setTextColor(Color textColor) {
		this.textColor = textColor;
	}

	public void setPlotXMajorGrid(boolean plotXMajorGrid) {
		this.plotXMajorGrid = plotXMajorGrid;
	}

	public void setPlotYMajorGrid(boolean plotYMajorGrid) {
		this.plotYMajorGrid = plotYMajorGrid;
	}

	public void setPlotXGrid(boolean plotXGrid) {
		this.plotXGrid = plotXGrid;
	}

	public void setPlotYGrid(boolean plotYGrid) {
		this.plotYGrid = plotYGrid;
	}

	/**
	 * This also changes the automatic Y maximum, because errors count toward it only while bars
	 * are on.
	 */
	public void setPlotErrorBars(boolean plotErrorBars) {
		this.plotErrorBars = plotErrorBars;
	}
}
