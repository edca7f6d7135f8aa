/*
 * Draws one named data series in a Swing panel: a PlotterEngine built from the list stored under
 * the current name is handed to a BasicDrawPanel, which fills the only card of a CardLayout. Each
 * constructor builds the components, stores the series map, adds an "X Axis Name" property whose
 * value labels the x axis, and then creates the engine. Mouse events on the draw panel drive the
 * border: entering and leaving show a hover border, and clicking or releasing asks the parent
 * panel to select this panel by name. selectMe and unSelectMe set the selected flag, and the hover
 * handlers only change the border while that flag is false.
 */
package scijava.gui.plotter;

import java.awt.CardLayout;
import java.awt.Color;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import scijava.util.propertyList;
import scijava.util.propertyStringData;

public class PlotterPanel extends JPanel{
	PlotterEngine plotterEngine=null;
	PlotterEngine currentEngine=null;

	/**
	 * Maps graph names to their data lists; each constructor with arguments replaces this empty
	 * map with the caller's map.
	 */
	HashMap<String,List> smap=new HashMap<String,List>();
	/**
	 * Error lists keyed by the same names as smap; only the four-argument constructor sets this
	 * map.
	 */
	HashMap<String,List> smapErrors=new HashMap<String,List>();
	propertyList plist=null;
	boolean panelEnabled=false;
	PlotterMainPanel parentPanel=null;
	/**
	 * The key used to look up this panel's series, and the name passed to parentPanel.selectPanel.
	 */
	String currentName="";
	boolean selected=false;
	
	public PlotterPanel(){
		initComponents();
	}
	
	/**
	 * Built without a parent panel, so a click or a release inside the draw panel selects
	 * nothing.
	 */
	public PlotterPanel(HashMap<String,List> lists,String defaultGraphName){
		initComponents();
		smap=lists;
		plist=new propertyList();
		plist.add(new propertyStringData("X Axis Name","Hierarchical Level","Hierarchical Level"));
		
		CardLayout cl = (CardLayout) this.getLayout();
		cl.show(this, "PlotterPanel");
		panelEnabled=true;
		currentName=defaultGraphName;
		// If defaultGraphName is not a key of smap, HashMap.get returns null and the engine is
		// built with a null list.
		currentEngine=new PlotterEngine(smap.get(currentName),currentName, (String) plist.get("X Axis Name").getData(), currentName);
		basicDrawPanel.setDrawEngine(currentEngine);
		
	}
	public PlotterPanel(HashMap<String,List> lists,String defaultGraphName, PlotterMainPanel parentPanel){
		initComponents();
		smap=lists;
		plist=new propertyList();
		plist.add(new propertyStringData("X Axis Name","Hierarchical Level","Hierarchical Level"));
		
		CardLayout cl = (CardLayout) this.getLayout();
		cl.show(this, "PlotterPanel");
		panelEnabled=true;
		this.parentPanel=parentPanel;
		currentName=defaultGraphName;
		currentEngine=new PlotterEngine(smap.get(currentName),currentName, (String) plist.get("X Axis Name").getData(), currentName);
		basicDrawPanel.setDrawEngine(currentEngine);
		
	}

	public PlotterPanel(HashMap<String,List> lists,HashMap<String,List> errors, String defaultGraphName, PlotterMainPanel parentPanel){
		initComponents();
		smap=lists;
		smapErrors=errors;
		plist=new propertyList();
		plist.add(new propertyStringData("X Axis Name","Hierarchical Level","Hierarchical Level"));
		
		CardLayout cl = (CardLayout) this.getLayout();
		cl.show(this, "PlotterPanel");
		panelEnabled=true;
		this.parentPanel=parentPanel;
		currentName=defaultGraphName;
		// Builds the engine from both the data list and the error list stored under the same name.
		currentEngine=new PlotterEngine(smap.get(currentName),smapErrors.get(currentName),currentName, (String) plist.get("X Axis Name").getData(), currentName);
		basicDrawPanel.setDrawEngine(currentEngine);
		
	}
	
	public void selectMe(){
		selected=true;
		// A raised etched border in dark colours, so a selected panel looks different from the
		// plain etched hover border.
		this.setBorder(new EtchedBorder(EtchedBorder.RAISED,Color.darkGray,Color.black));
	}
	public void unSelectMe(){
		selected=false;
		// Uses the same 2-pixel insets as the border set in initComponents.
		this.setBorder(new EmptyBorder(2,2,2,2));
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		jPanel1 = new javax.swing.JPanel();
		basicDrawPanel = new scijava.gui.BasicDrawPanel();

		setBackground(new java.awt.Color(255, 255, 255));
		setBorder(javax.swing.BorderFactory.createEmptyBorder(2, 2, 2, 2));
		setLayout(new java.awt.CardLayout());

		basicDrawPanel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				basicDrawPanelMouseReleased(evt);
			}
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				basicDrawPanelMouseClicked(evt);
			}
			public void mouseExited(java.awt.event.MouseEvent evt) {
				basicDrawPanelMouseExited(evt);
			}
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				basicDrawPanelMouseEntered(evt);
			}
		});

		org.jdesktop.layout.GroupLayout basicDrawPanelLayout = new org.jdesktop.layout.GroupLayout(basicDrawPanel);
		basicDrawPanel.setLayout(basicDrawPanelLayout);
		basicDrawPanelLayout.setHorizontalGroup(
				basicDrawPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(0, 490, Short.MAX_VALUE)
		);
		basicDrawPanelLayout.setVerticalGroup(
				basicDrawPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(0, 162, Short.MAX_VALUE)
		);

		org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(basicDrawPanel, -1, -1, Short.MAX_VALUE)
		);
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(basicDrawPanel, -1, -1, Short.MAX_VALUE)
		);

		// The card name must match the one the constructors pass to CardLayout.show.
		add(jPanel1, "PlotterPanel");
	}

private void basicDrawPanelMouseClicked(java.awt.event.MouseEvent evt) {
	if(parentPanel!=null)
		parentPanel.selectPanel(currentName);
}

private void basicDrawPanelMouseEntered(java.awt.event.MouseEvent evt) {
	if(!selected){
		// Hover highlight, skipped while selected so it does not replace the selection border.
		this.setBorder(new EtchedBorder());
	}
}

private void basicDrawPanelMouseExited(java.awt.event.MouseEvent evt) {
	if(!selected){
		this.setBorder(new EmptyBorder(2,2,2,2));
	}
}

private void basicDrawPanelMouseReleased(java.awt.event.MouseEvent evt) {
	// The release point is in draw-panel coordinates and counts only if it is strictly positive
	// and no larger than this panel's size; for example, a drag that ends at x=0 or past the right
	// edge selects nothing.
	if(parentPanel!=null && evt.getX()>0 && evt.getY()>0 && evt.getX()<=this.getWidth() && evt.getY()<=this.getHeight()){
		parentPanel.selectPanel(currentName);
	}
}
	private scijava.gui.BasicDrawPanel basicDrawPanel;
	private javax.swing.JPanel jPanel1;

}
