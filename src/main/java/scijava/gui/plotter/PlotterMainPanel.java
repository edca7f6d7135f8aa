/*
 * Hosts one PlotterPanel per key of valuesMap, shows the active ones in a scrollable grid, and
 * edits their plotting properties through two editors: one for defaults that go to every graphic,
 * one for the selected graphic. Names move between activeList and availableGraphics through
 * addPanel, removePanel and swap, and each move is followed by refreshAvaliableList,
 * rebuildGridGraphics and refreshInspectorPanel to resync popups, grid and inspector.
 * updateProperty is the one path by which values reach a panel's currentEngine. The save handlers
 * render engines into PDF pages with iText.
 */
package scijava.gui.plotter;

import com.lowagie.text.Document;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;

import scijava.util.propertyBooleanData;
import scijava.util.propertyColorData;
import scijava.util.propertyDoubleData;
import scijava.util.propertyIntData;
import scijava.util.propertyList;
import scijava.util.propertyStringData;

/**
 * The main interface for the plotter system.
 */

public class PlotterMainPanel extends javax.swing.JPanel
{
    /**
     * Data series keyed by graphic name; the constructor creates one PlotterPanel per key and
     * hands this same map to each of them. Stays null when the no-argument constructor is used.
     */
    HashMap <String, java.util.List> valuesMap=null;
    /**
     * Error values handed to every PlotterPanel together with valuesMap; stays null with the
     * no-argument constructor.
     */
    HashMap <String, java.util.List> errorsMap=null;
    /**
     * Placeholder-to-text substitutions applied to titles after "%property". Keys and values are
     * taken literally.
     */
    HashMap <String,String>modifiers=new HashMap();

    /**
     * Every PlotterPanel by graphic name, active or not. The constructor fills switchPopup from
     * its keys, and the default-pushing loops walk it, so graphics that are not shown still
     * receive default changes.
     */
    HashMap <String,PlotterPanel> panelsMap=new HashMap();
    /**
     * Panels currently shown, in display order; rebuildGridGraphics adds them to the grid in this
     * order and the save-all handler tiles PDF cells in the same order, row by row.
     */
    List <PlotterPanel> activeList=new ArrayList();
    /**
     * Names of graphics not currently shown; refreshAvaliableList copies them into addItemsPopup,
     * and addPanel, removePanel and swap move names in and out of it.
     */
    List <String> availableGraphics=new ArrayList();
  
    /**
     * Properties edited by defaultPropertyEditor and pushed to every panel. Its names also filter
     * the property-change events of both editors: an event whose name is not found in this list is
     * ignored.
     */
    propertyList defaultsPropertyList=null;
    /**
     * Name of the selected graphic, or "" when nothing is selected. Code checks
     * panelsMap.containsKey before using it, so "" acts as no selection.
     */
    String selectedGraphic="";
    /**
     * Grid column count; the column field handlers accept only values above 0, and the initial 2
     * matches the text put into columnsField.
     */
    int numOfColumns=2;
    /**
     * Edge length in pixels of each grid cell; the size field handlers accept only values above
     * 10, and 300 matches sizeField's initial text. The PDF handlers use twice this value per
     * graphic.
     */
    int currentSize=300;
    /**
     * Stays false while the constructor fills switchPopup, so combo-box action events raised
     * during that filling do not reach swap; it is set true as the constructor's last step.
     */
    boolean operating=false;
    /**
     * Creates new form PlotterMainPanel without any data!
     */    
    public PlotterMainPanel()
    {
        // Builds only the widgets: the maps stay null and the lists empty, so the grid, popups and
        // editors are not filled from data by this constructor.
        initComponents();
    }
    /**
     * Creates new form PlotterMainPanel
     */    
    public PlotterMainPanel(HashMap <String, java.util.List> valuesMap, HashMap <String, java.util.List> errorsMap, List <String> initialActive,HashMap <String,String> modifiers)
    {
        // The widgets must exist first, because the rest of the constructor fills the editors,
        // popups and gridPanel.
        initComponents();
        // The given maps are stored by reference and shared with every PlotterPanel; modifiers
        // replaces the empty default map and is applied to every title by updateProperty.
        this.errorsMap=errorsMap;
        this.valuesMap=valuesMap;
        this.modifiers=modifiers;
        // HashMap iteration order is unspecified, so the order of availableGraphics, and with it
        // of addItemsPopup, follows that order rather than any sort.
        Iterator<String> myIterator=valuesMap.keySet().iterator();
        while(myIterator.hasNext())
        {
            String name=myIterator.next();
            // Every name starts as available; names in initialActive are moved out again after
            // this loop.
            availableGraphics.add(name);
            PlotterPanel newPanel=new PlotterPanel(valuesMap,errorsMap,name,this);
            panelsMap.put(name, newPanel);
            // Per-graphic property list. updateProperty looks values up by these exact names and
            // casts them to these exact types, so a rename or type change here must be matched
            // there and in the defaults lists.
            propertyList propList=new propertyList();
            // Add all the different properties respecting the PlotterEngine
            propList.add(new propertyStringData("Title","Title for the graphics. use %p for the name of the property.","%property (%network)"));    
            propList.add(new propertyStringData("X Axis Title","Title for the graphics. use %p for the name of the property.","Hierarchical Level"));    
            propList.add(new propertyStringData("Y Axis Title","Title for the graphics. use %p for the name of the property.","%property"));            
            propList.add(new propertyIntData("Title Size","Title Font Size.",36));
            propList.add(new propertyIntData("X Title Size","X Axis Title Font Size.",32));    
            propList.add(new propertyIntData("Y Title Size","Y Axis Title Font Size.",32));    
            // The -1 default is passed unchanged to setXmax by updateProperty; how it is handled
            // is left to the engine.
            propList.add(new propertyDoubleData("X Maximum","Maximum X value, use -1 for auto-ajust",-1.0));    
            propList.add(new propertyDoubleData("Y Maximum","Maximum Y value, use -1 for auto-ajust",-1.0));    
            propList.add(new propertyIntData("X Ticks","Number of Ticks for X Axis.",-1));    
            propList.add(new propertyIntData("Y Ticks","Number of Ticks for Y Axis.",4));    
            propList.add(new propertyIntData("X Minor Ticks","Number of Minor Ticks subdivision for X Axis.",1));    
            propList.add(new propertyIntData("Y Minor Ticks","Number of Minor Ticks subdivision for Y Axis.",1));    
            propList.add(new propertyDoubleData("Axis Width","Width of Axis lines stroke.",1.0));    
            propList.add(new propertyDoubleData("Curve Width","Width of curve line stroke.",2.0));    
            propList.add(new propertyDoubleData("Error Width","Width of error bar lines stroke.",2.0));    
            // Colors carry alpha: grids and minor ticks are partly transparent black, and the
            // background default is white with alpha 0, fully transparent.
            propList.add(new propertyColorData("Curve Color","Curve Color",new Color(0f,0f,0f,1.0f)));
            propList.add(new propertyColorData("Text Color","Color for the Texts.",new Color(0f,0f,0f,1.0f)));
            propList.add(new propertyColorData("Axis Color","Color for Axis.",new Color(0f,0f,0f,1.0f)));
            propList.add(new propertyColorData("Major Grid Color","Color for Major Grids.",new Color(0f,0f,0f,0.25f)));
            propList.add(new propertyColorData("Minor Grid Color","Color for Major Grids.",new Color(0f,0f,0f,.10f)));
            propList.add(new propertyColorData("Major Ticks Color","Color for Major Ticks.",new Color(0f,0f,0f,1.0f)));
            propList.add(new propertyColorData("Minor Ticks Color","Color for Minor Ticks.",new Color(0f,0f,0f,0.5f)));
            propList.add(new propertyColorData("Background Color","Color for the Background.",new Color(1f,1f,1f,0f)));
               
            propList.add(new propertyBooleanData("X Major Grid","Show X major grid.",true));
            propList.add(new propertyBooleanData("Y Major Grid","Show Y major grid.",true));
            propList.add(new propertyBooleanData("X Minor Grid","Show X minor grid.",true));
            propList.add(new propertyBooleanData("Y Minor Grid","Show Y minor grid.",true));
            propList.add(new propertyBooleanData("Error Bar","Show the Error bars.",true));
            // Same object as newPanel; the list is attached after creation, so from here on each
            // panel holds its own property list.
            panelsMap.get(name).plist=propList;
        }
        // Moves each initially active name from available to active, keeping the given order as
        // grid order. Each name must be a key of valuesMap, since panelsMap.get supplies the panel
        // that is added.
        for(int i=0;i<initialActive.size();i++)
        {
            String initialsName=initialActive.get(i);
            activeList.add(panelsMap.get(initialsName));
            availableGraphics.remove(initialsName);
        }  
        // Defaults use the same property names, types and values as the per-graphic lists and
        // differ only in descriptions, so any name found here also exists in each panel's list.
        defaultsPropertyList=new propertyList();
        // Add all the different properties respecting the PlotterEngine for the default properties
        defaultsPropertyList.add(new propertyStringData("Title","Default Title for the graphics. use %p for the name of the property.","%property (%network)"));    
        defaultsPropertyList.add(new propertyStringData("X Axis Title","Default Title for the graphics. use %p for the name of the property.","Hierarchical Level"));    
        defaultsPropertyList.add(new propertyStringData("Y Axis Title","Default Title for the graphics. use %p for the name of the property.","%property"));            
        defaultsPropertyList.add(new propertyIntData("Title Size","Default Title Font Size.",36));
        defaultsPropertyList.add(new propertyIntData("X Title Size","Default X Axis Title Font Size.",32));    
        defaultsPropertyList.add(new propertyIntData("Y Title Size","Default Y Axis Title Font Size.",32));    
        defaultsPropertyList.add(new propertyDoubleData("X Maximum","Default maximum X value, use -1 for auto-ajust",-1.0));    
        defaultsPropertyList.add(new propertyDoubleData("Y Maximum","Default maximum Y value, use -1 for auto-ajust",-1.0));    
        defaultsPropertyList.add(new propertyIntData("X Ticks","Default number of Ticks for X Axis.",-1));    
        defaultsPropertyList.add(new propertyIntData("Y Ticks","Default number of Ticks for Y Axis.",4));    
        defaultsPropertyList.add(new propertyIntData("X Minor Ticks","Default number of Minor Ticks subdivision for X Axis.",1));    
        defaultsPropertyList.add(new propertyIntData("Y Minor Ticks","Default number of Minor Ticks subdivision for Y Axis.",1));    
        defaultsPropertyList.add(new propertyDoubleData("Axis Width","Width of Axis lines stroke.",1.0));    
        defaultsPropertyList.add(new propertyDoubleData("Curve Width","Width of curve line stroke.",2.0));    
        defaultsPropertyList.add(new propertyDoubleData("Error Width","Width of error bar lines stroke.",2.0));    
        defaultsPropertyList.add(new propertyColorData("Curve Color","Default curve Color",new Color(0f,0f,0f,1.0f)));
        defaultsPropertyList.add(new propertyColorData("Text Color","Color for the Texts.",new Color(0f,0f,0f,1.0f)));
        defaultsPropertyList.add(new propertyColorData("Axis Color","Default color for Axis.",new Color(0f,0f,0f,1.0f)));
        defaultsPropertyList.add(new propertyColorData("Major Grid Color","Default color for Major Grids.",new Color(0f,0f,0f,0.25f)));
        defaultsPropertyList.add(new propertyColorData("Minor Grid Color","Default color for Major Grids.",new Color(0f,0f,0f,.10f)));
        defaultsPropertyList.add(new propertyColorData("Major Ticks Color","Default color for Major Ticks.",new Color(0f,0f,0f,1.0f)));
        defaultsPropertyList.add(new propertyColorData("Minor Ticks Color","Default color for Minor Ticks.",new Color(0f,0f,0f,0.5f)));
        defaultsPropertyList.add(new propertyColorData("Background Color","Default color for the Background.",new Color(1f,1f,1f,0f)));
            
        defaultsPropertyList.add(new propertyBooleanData("X Major Grid","Default Show X major grid.",true));
        defaultsPropertyList.add(new propertyBooleanData("Y Major Grid","Default Show Y major grid.",true));
        defaultsPropertyList.add(new propertyBooleanData("X Minor Grid","Default Show X minor grid.",true));
        defaultsPropertyList.add(new propertyBooleanData("Y Minor Grid","Default Show Y minor grid.",true));

        defaultsPropertyList.add(new propertyBooleanData("Error Bar","Default Show the Error bars.",true));
            
        // The defaults editor now shows defaultsPropertyList; its change events are handled by
        // defaultPropertyEditorPropertyChange.
        defaultPropertyEditor.setPropertyList(defaultsPropertyList);
        defaultPropertyEditor.repaint();
            
        // Fill the Add popup first, then lay out the initially active panels.
        refreshAvaliableList();
        rebuildGridGraphics();
            
        // Drops the items first so switchPopup lists exactly the graphic names, active or not.
        switchPopup.removeAllItems();
        myIterator=panelsMap.keySet().iterator();
        while(myIterator.hasNext())
        {
            String name=myIterator.next();
            switchPopup.addItem(name);
            // A null property name copies every default into this panel's engine and plist, so
            // titles in each plist become substituted text. Example: "%property (%network)" for
            // graphic "Degree" with modifiers mapping "%network" to "net1" becomes "Degree
            // (net1)".
            updateProperty(null,name,defaultsPropertyList);
        }
        // From now on switchPopup selections trigger swap.
        operating=true;
    }
    /**
     * Re-adds the active panels to gridPanel in activeList order and sizes it to the whole grid,
     * so the enclosing scroll pane can scroll across it. Needs calling after any change to
     * activeList, numOfColumns or currentSize.
     */
    public void rebuildGridGraphics()
    {
        // The cast relies on initComponents giving gridPanel a GridLayout with 0 rows, so only the
        // column count is set and rows follow the panel count.
        GridLayout gridLayout=(GridLayout)gridPanel.getLayout();
        gridLayout.setColumns(numOfColumns);
        // Removing everything first keeps each panel in the grid once and in list order, including
        // after swaps.
        gridPanel.removeAll();
        for(int i=0;i<activeList.size();i++)
        {
            gridPanel.add(activeList.get(i));
            
        }
        // Rows times cell size. Example: 5 active, 2 columns, size 300 gives ceil(2.5)=3 rows, 900
        // high and 600 wide. With no active panels the height is 0.
        int theHeight=(int)Math.round(Math.ceil((double)activeList.size()/numOfColumns)*currentSize);
            // Size, bounds, preferred, minimum and maximum all get the same width and height so
            // the GridBagLayout of jPanel2 keeps the grid at exactly that size instead of
            // stretching or shrinking it.
            gridPanel.setSize(numOfColumns*currentSize,theHeight);
            gridPanel.setBounds(0,0,numOfColumns*currentSize,theHeight);
            gridPanel.setPreferredSize(new Dimension(numOfColumns*currentSize,theHeight));
            gridPanel.setMinimumSize(new Dimension(numOfColumns*currentSize,theHeight));
            gridPanel.setMaximumSize(new Dimension(numOfColumns*currentSize,theHeight));
            gridPanel.repaint();
            // updateUI forces the scroll pane to refresh so its scroll range follows the new grid
            // size.
            jScrollPane1.repaint();
            jScrollPane1.updateUI();        
    }
    /**
     * Puts panelName2 in the grid cell of panelName1. panelName1 must be in activeList, since
     * indexOf would give -1 otherwise; the switchPopup handler passes selectedGraphic, and
     * switchPopup is enabled only while that graphic is active.
     */
    public void swap(String panelName1,String panelName2)
    {
        PlotterPanel plotPanel1=panelsMap.get(panelName1);
        PlotterPanel plotPanel2=panelsMap.get(panelName2);
        // Example with active A, B, C: swapping A with C gives C, B, A. Swapping A with an
        // available D gives D, B, C and moves A back to the available list.
        if(activeList.contains(plotPanel2))
        {
            // both selected are the active PlotterPanel
            int theIndex1=activeList.indexOf(plotPanel1);
            int theIndex2=activeList.indexOf(plotPanel2);
            activeList.set(theIndex1,plotPanel2);    
            activeList.set(theIndex2,plotPanel1);    
        }
        else
        {
            // first is in active list, second is in disabled list
            int theIndex1=activeList.indexOf(plotPanel1);
            activeList.set(theIndex1,plotPanel2);    
            availableGraphics.add(panelName1);
            availableGraphics.remove(panelName2);
            refreshAvaliableList();
        }
        // When the graphic swapped out was selected, the selection moves to the one that took its
        // place; selectPanel also commits the old selection's plist to its engine.
        if(panelName1.equals(selectedGraphic))
        {
            selectPanel(panelName2);
        }
        // Grid and inspector are refreshed after both lists change so they show the new
        // arrangement.
        rebuildGridGraphics();
        refreshInspectorPanel();    
    }
    /**
     * Commits the previously selected panel's own property list to its engine, then marks the
     * named panel as selected and reloads the inspector.
     */
    public void selectPanel(String panelName)
    {
        // updateProperty with null sends every value from the old selection's plist, including
        // edits made in the inspector, to its engine before the selection changes.
        if(panelsMap.containsKey(selectedGraphic)) 
        {
            // update the previous selected panel
            updateProperty(null,selectedGraphic,panelsMap.get(selectedGraphic).plist);
            gridPanel.repaint();
            jScrollPane1.repaint();
            jScrollPane1.updateUI();
        }
        // Stored even when the name is unknown, such as "", which is how the selection is cleared.
        selectedGraphic=panelName;
        // With an unknown name no selection marks change here, so callers that clear the selection
        // call unSelectMe on the old panel themselves.
        if(panelsMap.keySet().contains(panelName))
        {
            // Every panel gets unSelectMe before the named one gets selectMe, so a previous
            // selection cannot stay marked.
            Iterator<String> myIterator=panelsMap.keySet().iterator();
            while(myIterator.hasNext())
            {
                String name=myIterator.next();
                panelsMap.get(name).unSelectMe();
            }
            panelsMap.get(panelName).selectMe();
        }
        refreshInspectorPanel();
    }
    /**
     * Enables the inspector only when the selected graphic exists and is active; a graphic that is
     * not shown can be named in selectedGraphic but cannot be edited, switched, saved or removed.
     */
    public void refreshInspectorPanel()
    {
        PlotterPanel panel=panelsMap.get(selectedGraphic);
        if(panel!=null && activeList.contains(panel))
        {
            // Graph Selected and Active
            jLabel3.setEnabled(true);
            selectedPropertyEditor.setEnabled(true);
            applyButton.setEnabled(true);
            resetSelectedButton.setEnabled(true);
            saveSelectedButton.setEnabled(true);
            switchPopup.setEnabled(true);
            removeButton.setEnabled(true);
            // Keeps switchPopup showing the selected name, so choosing another item there swaps
            // from this one.
            switchPopup.setSelectedItem(selectedGraphic);
            // The editor is given the panel's own plist, so edits land in that list and
            // selectedPropertyEditorPropertyChange pushes them to the engine.
            selectedPropertyEditor.setPropertyList(panel.plist);
            selectedPropertyEditor.updateUI();
        }
        else
        {
            // Graph not selected or not Active
            jLabel3.setEnabled(false);
            selectedPropertyEditor.setEnabled(false);
            applyButton.setEnabled(false);
            resetSelectedButton.setEnabled(false);
            saveSelectedButton.setEnabled(false);
            switchPopup.setEnabled(false);
            removeButton.setEnabled(false);
        }
    }
    /**
     * panelName must be a key of panelsMap. The graphic is unselected, and its plist committed
     * through selectPanel(""), before it leaves the grid.
     */
    public void removePanel(String panelName)
    {
        panelsMap.get(panelName).unSelectMe();
        selectPanel("");
        // A graphic that is not active is left where it is, so availableGraphics gets no duplicate
        // name.
        if(activeList.contains(panelsMap.get(panelName)))
        {
            activeList.remove(panelsMap.get(panelName));
            availableGraphics.add(panelName);
        }
        refreshAvaliableList();
        rebuildGridGraphics();
        refreshInspectorPanel();
        
    }
    /**
     * Moves an available graphic into the grid at the end of activeList. The Add handler passes
     * the selected item of addItemsPopup, which after construction lists only available names.
     */
    public void addPanel(String panelName)
    {
        activeList.add(panelsMap.get(panelName));    
        availableGraphics.remove(panelName);
        
        refreshAvaliableList();
        rebuildGridGraphics();
        refreshInspectorPanel();
    }
    /**
     * Rebuilds addItemsPopup from availableGraphics in list order.
     */
    public void refreshAvaliableList()
    {
        addItemsPopup.removeAllItems();
        Iterator <String> myIterator=availableGraphics.iterator();
        while(myIterator.hasNext())
        {
            String name=myIterator.next();
            addItemsPopup.addItem(name);
        }
        // With nothing available the popup and Add button are disabled, which keeps the Add
        // handler from running with no item to add.
        if(availableGraphics.size()<1)
        {
            addItemsPopup.setEnabled(false);
            addButton.setEnabled(false);
        }
        else
        {
            addItemsPopup.setEnabled(true);
            addButton.setEnabled(true);
        }            
    }
    /**
     * Copies the property named propname, or every property when propname is null, from propList
     * into the engine of graphicName and into that panel's own plist. propList is either the
     * defaults list or the panel's own list. A propname matching none of the blocks changes
     * nothing and skips the rebuild.
     */
    public void updateProperty(String propname,String graphicName,propertyList propList)
    {
        boolean changed=false;
        int size;
        String title;
        double dsize;
        Color color;
        float fscale;
        boolean value;
        propertyStringData pdata;
        propertyIntData pdatai;
        propertyDoubleData pdatad;
        propertyColorData pdatac;
        propertyBooleanData pdatab;

        // The target is the panel's own plist, so a default pushed here becomes the panel's value
        // and shows in the inspector. Each name read from propList or changedplist must exist
        // there with the type cast below.
        propertyList changedplist=panelsMap.get(graphicName).plist;
        if(propname==null||propname.equals("Title"))
        {
            // "%property" is replaced first, then each modifiers key in HashMap order, by literal
            // String.replace. The substituted text is written back into plist, so reapplying that
            // list later finds no placeholders left.
            title=((propertyStringData)propList.get("Title")).getString().replace("%property",graphicName);
            Iterator <String> myIterator=modifiers.keySet().iterator();
            while(myIterator.hasNext())
            {
                String key=myIterator.next();
                title=title.replace(key,modifiers.get(key));
            }
            panelsMap.get(graphicName).currentEngine.setTitle(title);
            pdata=((propertyStringData)changedplist.get("Title"));
            pdata.setString(title);
            changed=true;
        }
        // Same substitution as the main title, applied to the X axis title.
        if(propname==null||propname.equals("X Axis Title"))
        {
            title=((propertyStringData)propList.get("X Axis Title")).getString().replace("%property",graphicName);
            Iterator <String> myIterator=modifiers.keySet().iterator();
            while(myIterator.hasNext())
            {
                String key=myIterator.next();
                title=title.replace(key,modifiers.get(key));
            }
            panelsMap.get(graphicName).currentEngine.setXAxisTitle(title);
            pdata=((propertyStringData)changedplist.get("X Axis Title"));
            pdata.setString(title);
            changed=true;
        }
        // With the default "%property", the Y axis title becomes the graphic name.
        if(propname==null||propname.equals("Y Axis Title"))
        {
            title=((propertyStringData)propList.get("Y Axis Title")).getString().replace("%property",graphicName);
            Iterator <String> myIterator=modifiers.keySet().iterator();
            while(myIterator.hasNext())
            {
                String key=myIterator.next();
                title=title.replace(key,modifiers.get(key));
            }
            panelsMap.get(graphicName).currentEngine.setYAxisTitle(title);
            pdata=((propertyStringData)changedplist.get("Y Axis Title"));
            pdata.setString(title);
            changed=true;
        }
        // Integer font sizes go to the engine unchanged; no range check happens here.
        if(propname==null||propname.equals("Title Size"))
        {
            size=((propertyIntData)propList.get("Title Size")).getInt();
            panelsMap.get(graphicName).currentEngine.setTitleSize(size);
            pdatai=((propertyIntData)changedplist.get("Title Size"));
            pdatai.setInt(size);
            changed=true;
        }
        if(propname==null||propname.equals("X Title Size"))
        {
            size=((propertyIntData)propList.get("X Title Size")).getInt();
            panelsMap.get(graphicName).currentEngine.setXAxisTitleSize(size);
            pdatai=((propertyIntData)changedplist.get("X Title Size"));
            pdatai.setInt(size);
            changed=true;
        }
        if(propname==null||propname.equals("Y Title Size"))
        {
            size=((propertyIntData)propList.get("Y Title Size")).getInt();
            panelsMap.get(graphicName).currentEngine.setYAxisTitleSize(size);
            pdatai=((propertyIntData)changedplist.get("Y Title Size"));
            pdatai.setInt(size);
            changed=true;
        }                
        // The value, including the -1 default, goes to the engine as is.
        if(propname==null||propname.equals("X Maximum"))
        {
            dsize=((propertyDoubleData)propList.get("X Maximum")).getDouble();
            panelsMap.get(graphicName).currentEngine.setXmax(dsize);
            pdatad=((propertyDoubleData)changedplist.get("X Maximum"));
            pdatad.setDouble(dsize);
            changed=true;
        }                
        if(propname==null||propname.equals("Y Maximum"))
        {
            dsize=((propertyDoubleData)propList.get("Y Maximum")).getDouble();
            panelsMap.get(graphicName).currentEngine.setYmax(dsize);
            pdatad=((propertyDoubleData)changedplist.get("Y Maximum"));
            pdatad.setDouble(dsize);
            changed=true;
        }                
        // "X Ticks" feeds setXMajorTicks, while "X Minor Ticks" below feeds setXTicks; the same
        // pairing holds for Y.
        if(propname==null||propname.equals("X Ticks"))
        {
            size=((propertyIntData)propList.get("X Ticks")).getInt();
            panelsMap.get(graphicName).currentEngine.setXMajorTicks(size);
            pdatai=((propertyIntData)changedplist.get("X Ticks"));
            pdatai.setInt(size);
            changed=true;
        }                
        if(propname==null||propname.equals("Y Ticks"))
        {
            size=((propertyIntData)propList.get("Y Ticks")).getInt();
            panelsMap.get(graphicName).currentEngine.setYMajorTicks(size);
            pdatai=((propertyIntData)changedplist.get("Y Ticks"));
            pdatai.setInt(size);
            changed=true;
        }                
        if(propname==null||propname.equals("X Minor Ticks"))
        {
            size=((propertyIntData)propList.get("X Minor Ticks")).getInt();
            panelsMap.get(graphicName).currentEngine.setXTicks(size);
            pdatai=((propertyIntData)changedplist.get("X Minor Ticks"));
            pdatai.setInt(size);
            changed=true;
        }                
        if(propname==null||propname.equals("Y Minor Ticks"))
        {
            size=((propertyIntData)propList.get("Y Minor Ticks")).getInt();
            panelsMap.get(graphicName).currentEngine.setYTicks(size);
            pdatai=((propertyIntData)changedplist.get("Y Minor Ticks"));
            pdatai.setInt(size);
            changed=true;
        }                
        // Widths pass through float for the engine, and the float is widened back when stored, so
        // 0.1 is stored as 0.10000000149011612.
        if(propname==null||propname.equals("Axis Width"))
        {
            fscale=(float)((propertyDoubleData)propList.get("Axis Width")).getDouble();
            panelsMap.get(graphicName).currentEngine.setDefaultLineWidth(fscale);
            pdatad=((propertyDoubleData)changedplist.get("Axis Width"));
            pdatad.setDouble(fscale);
            changed=true;
        }
        if(propname==null||propname.equals("Curve Width"))
        {
            fscale=(float)((propertyDoubleData)propList.get("Curve Width")).getDouble();
            panelsMap.get(graphicName).currentEngine.setCurveLineWidth(fscale);
            pdatad=((propertyDoubleData)changedplist.get("Curve Width"));
            pdatad.setDouble(fscale);
            changed=true;
        }
        if(propname==null||propname.equals("Error Width"))
        {
            fscale=(float)((propertyDoubleData)propList.get("Error Width")).getDouble();
            panelsMap.get(graphicName).currentEngine.setErrorBarLineWidth(fscale);
            pdatad=((propertyDoubleData)changedplist.get("Error Width"));
            pdatad.setDouble(fscale);
            changed=true;
        }
        // Color names map to setters that do not all share their wording: "Minor Grid Color" goes
        // to setGridColor and "Minor Ticks Color" to setTicksColor.
        if(propname==null||propname.equals("Curve Color"))
        {
            color=((propertyColorData)propList.get("Curve Color")).getColor();
            panelsMap.get(graphicName).currentEngine.setValuesColor(color);    
            pdatac=((propertyColorData)changedplist.get("Curve Color"));
            pdatac.setColor(color);
            changed=true;                
        }
        if(propname==null||propname.equals("Axis Color"))
        {
            color=((propertyColorData)propList.get("Axis Color")).getColor();
            panelsMap.get(graphicName).currentEngine.setAxisColor(color);    
            pdatac=((propertyColorData)changedplist.get("Axis Color"));
            pdatac.setColor(color);
            changed=true;                
        }
        if(propname==null||propname.equals("Major Grid Color"))
        {
            color=((propertyColorData)propList.get("Major Grid Color")).getColor();
            panelsMap.get(graphicName).currentEngine.setMajorGridColor(color);    
            pdatac=((propertyColorData)changedplist.get("Major Grid Color"));
            pdatac.setColor(color);
            changed=true;                
        }
        if(propname==null||propname.equals("Minor Grid Color"))
        {
            color=((propertyColorData)propList.get("Minor Grid Color")).getColor();
            panelsMap.get(graphicName).currentEngine.setGridColor(color);    
            pdatac=((propertyColorData)changedplist.get("Minor Grid Color"));
            pdatac.setColor(color);
            changed=true;                
        }
        if(propname==null||propname.equals("Major Ticks Color"))
        {
            color=((propertyColorData)propList.get("Major Ticks Color")).getColor();
            panelsMap.get(graphicName).currentEngine.setMajorTicksColor(color);    
            pdatac=((propertyColorData)changedplist.get("Major Ticks Color"));
            pdatac.setColor(color);
            changed=true;                
        }
        if(propname==null||propname.equals("Minor Ticks Color"))
        {
            color=((propertyColorData)propList.get("Minor Ticks Color")).getColor();
            panelsMap.get(graphicName).currentEngine.setTicksColor(color);    
            pdatac=((propertyColorData)changedplist.get("Minor Ticks Color"));
            pdatac.setColor(color);
            changed=true;                
        }
        if(propname==null||propname.equals("Background Color"))
        {
            color=((propertyColorData)propList.get("Background Color")).getColor();
            panelsMap.get(graphicName).currentEngine.setBackgroundColor(color);    
            pdatac=((propertyColorData)changedplist.get("Background Color"));
            pdatac.setColor(color);
            changed=true;                
        }
        if(propname==null||propname.equals("Text Color"))
        {
            color=((propertyColorData)propList.get("Text Color")).getColor();
            panelsMap.get(graphicName).currentEngine.setTextColor(color);    
            pdatac=((propertyColorData)changedplist.get("Text Color"));
            pdatac.setColor(color);
            changed=true;                
        }
        // Boolean switches: the "Minor Grid" entries go to setPlotXGrid and setPlotYGrid, the
        // major ones to the Major setters.
        if(propname==null||propname.equals("X Major Grid"))
        {
            value=((propertyBooleanData)propList.get("X Major Grid")).getBoolean();
            panelsMap.get(graphicName).currentEngine.setPlotXMajorGrid(value);    
            pdatab=((propertyBooleanData)changedplist.get("X Major Grid"));
            pdatab.setBoolean(value);
            changed=true;                
        }
        if(propname==null||propname.equals("Y Major Grid"))
        {
            value=((propertyBooleanData)propList.get("Y Major Grid")).getBoolean();
            panelsMap.get(graphicName).currentEngine.setPlotYMajorGrid(value);    
            pdatab=((propertyBooleanData)changedplist.get("Y Major Grid"));
            pdatab.setBoolean(value);
            changed=true;                
        }
        if(propname==null||propname.equals("X Minor Grid"))
        {
            value=((propertyBooleanData)propList.get("X Minor Grid")).getBoolean();
            panelsMap.get(graphicName).currentEngine.setPlotXGrid(value);    
            pdatab=((propertyBooleanData)changedplist.get("X Minor Grid"));
            pdatab.setBoolean(value);
            changed=true;                
        }
        if(propname==null||propname.equals("Y Minor Grid"))
        {
            value=((propertyBooleanData)propList.get("Y Minor Grid")).getBoolean();
            panelsMap.get(graphicName).currentEngine.setPlotYGrid(value);    
            pdatab=((propertyBooleanData)changedplist.get("Y Minor Grid"));
            pdatab.setBoolean(value);
            changed=true;                
        }
        if(propname==null||propname.equals("Error Bar"))
        {
            value=((propertyBooleanData)propList.get("Error Bar")).getBoolean();
            panelsMap.get(graphicName).currentEngine.setPlotErrorBars(value);    
            pdatab=((propertyBooleanData)changedplist.get("Error Bar"));
            pdatab.setBoolean(value);
            changed=true;                
        }
        // The engine rebuilds once per call, after all requested properties are set, so a null
        // propname costs one rebuild rather than one per property.
        if(changed)
        {
            panelsMap.get(graphicName).currentEngine.rebuildList();
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    /**
     * Lists availableGraphics; refilled by refreshAvaliableList.
     */
    private javax.swing.JComboBox addItemsPopup;
    private javax.swing.JButton applyButton;
    private javax.swing.JButton applyToAllButton;
    private javax.swing.JTextField columnsField;
    /**
     * Edits defaultsPropertyList; its changes go to every graphic.
     */
    private scijava.util.propertyEditor defaultPropertyEditor;
    /**
     * Holds the active panels in a GridLayout; sized by rebuildGridGraphics.
     */
    private javax.swing.JPanel gridPanel;
    private javax.swing.JPanel inspectorPanel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JButton removeButton;
    private javax.swing.JButton resetAllButton;
    private javax.swing.JButton resetSelectedButton;
    private javax.swing.JButton saveAllButton;
    private javax.swing.JButton saveSelectedButton;
    /**
     * Edits the selected panel's own plist while the inspector is enabled.
     */
    private scijava.util.propertyEditor selectedPropertyEditor;
    private javax.swing.JTextField sizeField;
    /**
     * Lists every graphic name; choosing one swaps it with the selected graphic.
     */
    private javax.swing.JComboBox switchPopup;
    // End of variables declaration//GEN-END:variables
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds the widget tree: a scroll pane with the graphic grid on the left, and a split
        // pane on the right with the defaults controls above and the selected-graphic inspector
        // below.
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        gridPanel = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        columnsField = new javax.swing.JTextField();
        defaultPropertyEditor = new scijava.util.propertyEditor();
        applyToAllButton = new javax.swing.JButton();
        resetAllButton = new javax.swing.JButton();
        saveAllButton = new javax.swing.JButton();
        addItemsPopup = new javax.swing.JComboBox();
        addButton = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        sizeField = new javax.swing.JTextField();
        inspectorPanel = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        selectedPropertyEditor = new scijava.util.propertyEditor();
        applyButton = new javax.swing.JButton();
        resetSelectedButton = new javax.swing.JButton();
        saveSelectedButton = new javax.swing.JButton();
        switchPopup = new javax.swing.JComboBox();
        removeButton = new javax.swing.JButton();

        setMinimumSize(new java.awt.Dimension(400, 250));
        setPreferredSize(new java.awt.Dimension(500, 300));
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setMinimumSize(new java.awt.Dimension(200, 200));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(200, 200));
        jPanel2.setBackground(new java.awt.Color(204, 204, 255));
        // Clicks on jPanel2 itself, the background around the grid, clear the selection.
        jPanel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jPanel2MouseClicked(evt);
            }
        });

        // GridBagLayout with default constraints keeps gridPanel at its preferred size and centres
        // it inside the viewport.
        jPanel2.setLayout(new java.awt.GridBagLayout());

        gridPanel.setBackground(new java.awt.Color(204, 204, 255));
        // Zero rows lets the row count grow with the panel count; the column count is overwritten
        // by rebuildGridGraphics.
        gridPanel.setLayout(new java.awt.GridLayout(0, 2));

        jPanel2.add(gridPanel, new java.awt.GridBagConstraints());

        jScrollPane1.setViewportView(jPanel2);

        jSplitPane1.setBorder(null);
        // Vertical split: defaults controls on top, inspector below; a resize weight of 1.0 gives
        // any extra height to the top part.
        jSplitPane1.setDividerLocation(300);
        jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setResizeWeight(1.0);
        jSplitPane1.setMinimumSize(new java.awt.Dimension(250, 300));
        jSplitPane1.setPreferredSize(new java.awt.Dimension(250, 500));
        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setMaximumSize(new java.awt.Dimension(250, 32767));
        jPanel1.setMinimumSize(new java.awt.Dimension(250, 200));
        jPanel1.setPreferredSize(new java.awt.Dimension(250, 200));
        jLabel1.setText("Columns:");

        // Must match numOfColumns' initial value; the handlers write numOfColumns back into this
        // field on bad input.
        columnsField.setText("2");
        // Enter is handled by the keyTyped listener and leaving the field by the focus listener;
        // the action listener's handler does nothing.
        columnsField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                columnsFieldActionPerformed(evt);
            }
        });
        columnsField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                columnsFieldFocusLost(evt);
            }
        });
        columnsField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                columnsFieldKeyTyped(evt);
            }
        });

        // Events are filtered by name in the handler; only names found in defaultsPropertyList are
        // applied.
        defaultPropertyEditor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                defaultPropertyEditorPropertyChange(evt);
            }
        });

        applyToAllButton.setText("Appy To All");
        applyToAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyToAllButtonActionPerformed(evt);
            }
        });

        resetAllButton.setText("Reset");
        resetAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetAllButtonActionPerformed(evt);
            }
        });

        saveAllButton.setText("Save All To PDF...");
        saveAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveAllButtonActionPerformed(evt);
            }
        });

        // Placeholder items; the data constructor's call to refreshAvaliableList replaces them.
        addItemsPopup.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        addButton.setText("Add");
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        jLabel2.setText("Size:");

        // Must match currentSize's initial value, which the handlers write back on bad input.
        sizeField.setText("300");
        sizeField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sizeFieldActionPerformed(evt);
            }
        });
        sizeField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                sizeFieldFocusLost(evt);
            }
        });
        sizeField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                sizeFieldKeyTyped(evt);
            }
        });

        // The org.jdesktop.layout GroupLayout stacks the defaults area: column and size fields,
        // the Add row, the defaults editor, Reset and Apply To All, then Save All.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jLabel1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(columnsField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 38, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jLabel2)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(sizeField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 63, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel1Layout.createSequentialGroup()
                        .add(12, 12, 12)
                        .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, saveAllButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(addItemsPopup, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 132, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(addButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE))
                            .add(defaultPropertyEditor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(resetAllButton)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(applyToAllButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(sizeField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2)
                    .add(columnsField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel1))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(addButton)
                    .add(addItemsPopup, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(6, 6, 6)
                .add(defaultPropertyEditor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
                .add(10, 10, 10)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(applyToAllButton)
                    .add(resetAllButton))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(saveAllButton)
                .addContainerGap())
        );
        // The defaults area forms the top half of the split.
        jSplitPane1.setTopComponent(jPanel1);

        inspectorPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        inspectorPanel.setMaximumSize(new java.awt.Dimension(250, 32767));
        inspectorPanel.setMinimumSize(new java.awt.Dimension(250, 200));
        inspectorPanel.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                inspectorPanelComponentShown(evt);
            }
        });

        jLabel3.setText("Seleted Graphic Properties:");
        // The inspector starts disabled, matching refreshInspectorPanel's state for no selection.
        jLabel3.setEnabled(false);

        selectedPropertyEditor.setEnabled(false);
        selectedPropertyEditor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                selectedPropertyEditorPropertyChange(evt);
            }
        });

        applyButton.setText("Apply");
        applyButton.setEnabled(false);
        applyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyButtonActionPerformed(evt);
            }
        });

        resetSelectedButton.setText("Reset");
        resetSelectedButton.setEnabled(false);
        resetSelectedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetSelectedButtonActionPerformed(evt);
            }
        });

        saveSelectedButton.setText("Save To PDF...");
        saveSelectedButton.setEnabled(false);
        saveSelectedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveSelectedButtonActionPerformed(evt);
            }
        });

        switchPopup.setEnabled(false);
        // Each action event swaps from the selected graphic to the chosen one, once operating is
        // true.
        switchPopup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                switchPopupActionPerformed(evt);
            }
        });

        removeButton.setText("Remove");
        removeButton.setEnabled(false);
        removeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });

        // Inspector layout, top to bottom: label, switch popup, property editor, then Reset and
        // Apply, then Save and Remove.
        org.jdesktop.layout.GroupLayout inspectorPanelLayout = new org.jdesktop.layout.GroupLayout(inspectorPanel);
        inspectorPanel.setLayout(inspectorPanelLayout);
        inspectorPanelLayout.setHorizontalGroup(
            inspectorPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(inspectorPanelLayout.createSequentialGroup()
                .add(inspectorPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, inspectorPanelLayout.createSequentialGroup()
                        .add(15, 15, 15)
                        .add(switchPopup, 0, 227, Short.MAX_VALUE))
                    .add(inspectorPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(jLabel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                    .add(inspectorPanelLayout.createSequentialGroup()
                        .add(12, 12, 12)
                        .add(inspectorPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(selectedPropertyEditor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                            .add(inspectorPanelLayout.createSequentialGroup()
                                .add(inspectorPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                                    .add(inspectorPanelLayout.createSequentialGroup()
                                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                        .add(resetSelectedButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))
                                    .add(removeButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 92, Short.MAX_VALUE))
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(inspectorPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                                    .add(applyButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(saveSelectedButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))))
                .addContainerGap())
        );
        inspectorPanelLayout.setVerticalGroup(
            inspectorPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(inspectorPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel3)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(switchPopup, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(selectedPropertyEditor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .add(10, 10, 10)
                .add(inspectorPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(resetSelectedButton)
                    .add(applyButton))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(inspectorPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(saveSelectedButton)
                    .add(removeButton))
                .addContainerGap())
        );
        // The inspector forms the bottom half of the split.
        jSplitPane1.setBottomComponent(inspectorPanel);

        // Outer layout: the scroll pane takes the spare width while the split pane keeps a fixed
        // 262-pixel width; both fill the height.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                .add(0, 0, 0)
                .add(jSplitPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 262, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jSplitPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 528, Short.MAX_VALUE)
            .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 528, Short.MAX_VALUE)
        );
    }//GEN-END:initComponents

    /**
     * refreshAvaliableList enables Add only while availableGraphics is non-empty, so after the
     * data constructor the selected item is an available name.
     */
    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
        addPanel((String)addItemsPopup.getSelectedItem());
    }//GEN-LAST:event_addButtonActionPerformed

    /**
     * Empty; Enter in this field is handled by columnsFieldKeyTyped.
     */
    private void columnsFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_columnsFieldActionPerformed
    }//GEN-LAST:event_columnsFieldActionPerformed

    /**
     * Empty; Enter in this field is handled by sizeFieldKeyTyped.
     */
    private void sizeFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sizeFieldActionPerformed
    }//GEN-LAST:event_sizeFieldActionPerformed

    private void inspectorPanelComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_inspectorPanelComponentShown
    }//GEN-LAST:event_inspectorPanelComponentShown

    /**
     * Pushes one changed default to every graphic, active or not, overwriting that property in
     * each panel's own plist.
     */
    private void defaultPropertyEditorPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_defaultPropertyEditorPropertyChange
        String propname=evt.getPropertyName();
        // Only names present in defaultsPropertyList are applied; other events are ignored.
        if(defaultsPropertyList.get(propname)!=null)
        {
            Iterator<String> myIterator=panelsMap.keySet().iterator();
            while(myIterator.hasNext())
            {
                String name=myIterator.next();
                updateProperty(evt.getPropertyName(),name,defaultPropertyEditor.getPropertyList());
            }
            // refreshInspectorPanel reloads the selected panel's plist so the inspector shows the
            // overwritten value.
            gridPanel.repaint();
            jScrollPane1.repaint();
            jScrollPane1.updateUI();
            refreshInspectorPanel();    
        }
    }//GEN-LAST:event_defaultPropertyEditorPropertyChange

    /**
     * Applies the typed column count when the field loses focus. Text that does not parse leaves
     * -1, so "abc", "0" and "-3" all reach the else branch.
     */
    private void columnsFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_columnsFieldFocusLost
        int newnumOfColumns=-1;
        try {
            newnumOfColumns=Integer.parseInt(columnsField.getText());
        }catch(Exception e){}
        // Accepted counts take effect at once; for example 3 columns with 5 active panels gives
        // ceil(5/3)=2 rows.
        if(newnumOfColumns>0) 
        {
            numOfColumns=newnumOfColumns;
            rebuildGridGraphics();
            gridPanel.repaint();
            jScrollPane1.repaint();
            jScrollPane1.updateUI();
        }else{
            // Rejected input beeps and the field is reset to the current count, so the field text
            // and numOfColumns match again.
            java.awt.Toolkit.getDefaultToolkit().beep();
            columnsField.setText(""+numOfColumns);
        }
    }//GEN-LAST:event_columnsFieldFocusLost

    /**
     * Same check as columnsFieldFocusLost, run when Enter is typed; the two copies must be kept in
     * step.
     */
    private void columnsFieldKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_columnsFieldKeyTyped
        if(evt.getKeyChar()=='\n')
        {
            int newnumOfColumns=-1;
            try {
                newnumOfColumns=Integer.parseInt(columnsField.getText());
            }catch(Exception e){}
            if(newnumOfColumns>0) 
            {
                numOfColumns=newnumOfColumns;
                rebuildGridGraphics();
                gridPanel.repaint();
                jScrollPane1.repaint();
                jScrollPane1.updateUI();
            }else{
                java.awt.Toolkit.getDefaultToolkit().beep();
                columnsField.setText(""+numOfColumns);
            }    
        }
    }//GEN-LAST:event_columnsFieldKeyTyped

    /**
     * Same pattern for the cell size with a stricter bound: "10" is rejected and "11" accepted.
     */
    private void sizeFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_sizeFieldFocusLost
      int newSize=-1;
        try {
            newSize=Integer.parseInt(sizeField.getText());
        }catch(Exception e){}
        // Accepted sizes resize every cell; for example 400 with 2 columns makes the grid 800
        // pixels wide.
        if(newSize>10) 
        {
            currentSize=newSize;
            rebuildGridGraphics();
            gridPanel.repaint();
            jScrollPane1.repaint();
            jScrollPane1.updateUI();
        }else{
            // Rejected input beeps and restores the current size text.
            java.awt.Toolkit.getDefaultToolkit().beep();
            sizeField.setText(""+currentSize);
        }
        
    }//GEN-LAST:event_sizeFieldFocusLost

    /**
     * Enter-key copy of sizeFieldFocusLost's check; both must change together.
     */
    private void sizeFieldKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_sizeFieldKeyTyped
        if(evt.getKeyChar()=='\n')
        {
            int newSize=-1;
            try {
                newSize=Integer.parseInt(sizeField.getText());
            }catch(Exception e){}
            if(newSize>10) 
            {
                currentSize=newSize;
                rebuildGridGraphics();
                gridPanel.repaint();
                jScrollPane1.repaint();
                jScrollPane1.updateUI();
            }else{
                java.awt.Toolkit.getDefaultToolkit().beep();
                sizeField.setText(""+currentSize);
            }
        }
    }//GEN-LAST:event_sizeFieldKeyTyped

    /**
     * Remove is enabled only while the selected graphic is active, so removePanel gets a valid
     * active name.
     */
    private void removeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeButtonActionPerformed
        removePanel(this.selectedGraphic);    
    }//GEN-LAST:event_removeButtonActionPerformed

    private void switchPopupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_switchPopupActionPerformed
        // The operating guard keeps the constructor's filling of switchPopup from calling swap.
        if(operating) swap(selectedGraphic,(String)switchPopup.getSelectedItem());//GEN-LAST:event_switchPopupActionPerformed
    }

    /**
     * A click on the background beside the grid clears the selection; selectPanel("") also commits
     * the old selection's plist to its engine.
     */
    private void jPanel2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel2MouseClicked
        if(panelsMap.containsKey(selectedGraphic))
        {
            panelsMap.get(selectedGraphic).unSelectMe();
        }
        selectPanel("");
        refreshInspectorPanel();
    }//GEN-LAST:event_jPanel2MouseClicked

    /**
     * Replaces the selected panel's plist with a fresh list of per-graphic values and reloads the
     * inspector. Only the list changes: the engine keeps its settings until updateProperty next
     * runs for this panel, for example through Apply, an edit, or selecting another graphic.
     */
    private void resetSelectedButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_resetSelectedButtonActionPerformed
        if(panelsMap.containsKey(selectedGraphic))
        {
            propertyList propList=new propertyList();
            // The fresh titles hold "%property" and "%network" again, so they are substituted when
            // next applied.
            propList.add(new propertyStringData("Title","Title for the graphics. use %p for the name of the property.","%property (%network)"));    
            propList.add(new propertyStringData("X Axis Title","Title for the graphics. use %p for the name of the property.","Hierarchical Level"));    
            propList.add(new propertyStringData("Y Axis Title","Title for the graphics. use %p for the name of the property.","%property"));            
            propList.add(new propertyIntData("Title Size","Title Font Size.",36));
            propList.add(new propertyIntData("X Title Size","X Axis Title Font Size.",32));    
            propList.add(new propertyIntData("Y Title Size","Y Axis Title Font Size.",32));    
            propList.add(new propertyDoubleData("X Maximum","Maximum X value, use -1 for auto-ajust",-1.0));    
            propList.add(new propertyDoubleData("Y Maximum","Maximum Y value, use -1 for auto-ajust",-1.0));    
            propList.add(new propertyIntData("X Ticks","Number of Ticks for X Axis.",-1));    
            propList.add(new propertyIntData("Y Ticks","Number of Ticks for Y Axis.",4));    
            propList.add(new propertyIntData("X Minor Ticks","Number of Minor Ticks subdivision for X Axis.",1));    
            propList.add(new propertyIntData("Y Minor Ticks","Number of Minor Ticks subdivision for Y Axis.",1));    
            propList.add(new propertyDoubleData("Axis Width","Width of Axis lines stroke.",1.0));    
            propList.add(new propertyDoubleData("Curve Width","Width of curve line stroke.",2.0));    
            propList.add(new propertyDoubleData("Error Width","Width of error bar lines stroke.",2.0));            
            propList.add(new propertyColorData("Curve Color","Curve Color",new Color(0f,0f,0f,1.0f)));
            propList.add(new propertyColorData("Text Color","Color for the Texts.",new Color(0f,0f,0f,1.0f)));
            propList.add(new propertyColorData("Axis Color","Color for Axis.",new Color(0f,0f,0f,1.0f)));
            propList.add(new propertyColorData("Major Grid Color","Color for Major Grids.",new Color(0f,0f,0f,0.25f)));
            propList.add(new propertyColorData("Minor Grid Color","Color for Major Grids.",new Color(0f,0f,0f,.10f)));
            propList.add(new propertyColorData("Major Ticks Color","Color for Major Ticks.",new Color(0f,0f,0f,1.0f)));
            propList.add(new propertyColorData("Minor Ticks Color","Color for Minor Ticks.",new Color(0f,0f,0f,0.5f)));
            propList.add(new propertyColorData("Background Color","Color for the Background.",new Color(1f,1f,1f,0f)));
               
            propList.add(new propertyBooleanData("X Major Grid","Show X major grid.",true));
            propList.add(new propertyBooleanData("Y Major Grid","Show Y major grid.",true));
            propList.add(new propertyBooleanData("X Minor Grid","Show X minor grid.",true));
            propList.add(new propertyBooleanData("Y Minor Grid","Show Y minor grid.",true));
            propList.add(new propertyBooleanData("Error Bar","Show the Error bars.",true));
           // The old list object is detached from the panel; refreshInspectorPanel hands the new
           // one to the editor.
           panelsMap.get(selectedGraphic).plist=propList;                        
        }
            refreshInspectorPanel();
    }//GEN-LAST:event_resetSelectedButtonActionPerformed

    /**
     * Pushes one edited property from the selected panel's own plist to its engine, substituting
     * placeholders in titles.
     */
    private void selectedPropertyEditorPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_selectedPropertyEditorPropertyChange
        String propname=evt.getPropertyName();
        // Both a known property name and a selected graphic in panelsMap are required.
        if(defaultsPropertyList.get(propname)!=null && panelsMap.containsKey(selectedGraphic))
        {
            updateProperty(evt.getPropertyName(),selectedGraphic,panelsMap.get(selectedGraphic).plist);
            gridPanel.repaint();
            jScrollPane1.repaint();
            jScrollPane1.updateUI();
        }    
    }//GEN-LAST:event_selectedPropertyEditorPropertyChange

    /**
     * Rebuilds defaultsPropertyList with its initial values, shows it in the defaults editor and
     * pushes every property to every graphic, discarding both default and per-graphic edits.
     */
    private void resetAllButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_resetAllButtonActionPerformed
        defaultsPropertyList=new propertyList();
        defaultsPropertyList.add(new propertyStringData("Title","Default Title for the graphics. use %p for the name of the property.","%property (%network)"));    
        defaultsPropertyList.add(new propertyStringData("X Axis Title","Default Title for the graphics. use %p for the name of the property.","Hierarchical Level"));    
        defaultsPropertyList.add(new propertyStringData("Y Axis Title","Default Title for the graphics. use %p for the name of the property.","%property"));            
        defaultsPropertyList.add(new propertyIntData("Title Size","Default Title Font Size.",36));
        defaultsPropertyList.add(new propertyIntData("X Title Size","Default X Axis Title Font Size.",32));    
        defaultsPropertyList.add(new propertyIntData("Y Title Size","Default Y Axis Title Font Size.",32));    
        defaultsPropertyList.add(new propertyDoubleData("X Maximum","Default maximum X value, use -1 for auto-ajust",-1.0));    
        defaultsPropertyList.add(new propertyDoubleData("Y Maximum","Default maximum Y value, use -1 for auto-ajust",-1.0));    
        defaultsPropertyList.add(new propertyIntData("X Ticks","Default number of Ticks for X Axis.",-1));    
        defaultsPropertyList.add(new propertyIntData("Y Ticks","Default number of Ticks for Y Axis.",4));    
        defaultsPropertyList.add(new propertyIntData("X Minor Ticks","Default number of Minor Ticks subdivision for X Axis.",1));    
        defaultsPropertyList.add(new propertyIntData("Y Minor Ticks","Default number of Minor Ticks subdivision for Y Axis.",1));    
        defaultsPropertyList.add(new propertyDoubleData("Axis Width","Width of Axis lines stroke.",1.0));    
        defaultsPropertyList.add(new propertyDoubleData("Curve Width","Width of curve line stroke.",2.0));    
        defaultsPropertyList.add(new propertyDoubleData("Error Width","Width of error bar lines stroke.",2.0));    
        defaultsPropertyList.add(new propertyColorData("Curve Color","Default curve Color",new Color(0f,0f,0f,1.0f)));
        defaultsPropertyList.add(new propertyColorData("Text Color","Color for the Texts.",new Color(0f,0f,0f,1.0f)));
        defaultsPropertyList.add(new propertyColorData("Axis Color","Default color for Axis.",new Color(0f,0f,0f,1.0f)));
        defaultsPropertyList.add(new propertyColorData("Major Grid Color","Default color for Major Grids.",new Color(0f,0f,0f,0.25f)));
        defaultsPropertyList.add(new propertyColorData("Minor Grid Color","Default color for Major Grids.",new Color(0f,0f,0f,.10f)));
        defaultsPropertyList.add(new propertyColorData("Major Ticks Color","Default color for Major Ticks.",new Color(0f,0f,0f,1.0f)));
        defaultsPropertyList.add(new propertyColorData("Minor Ticks Color","Default color for Minor Ticks.",new Color(0f,0f,0f,0.5f)));
        defaultsPropertyList.add(new propertyColorData("Background Color","Default color for the Background.",new Color(1f,1f,1f,0f)));
        defaultsPropertyList.add(new propertyBooleanData("X Major Grid","Default Show X major grid.",true));
        defaultsPropertyList.add(new propertyBooleanData("Y Major Grid","Default Show Y major grid.",true));
        defaultsPropertyList.add(new propertyBooleanData("X Minor Grid","Default Show X minor grid.",true));
        defaultsPropertyList.add(new propertyBooleanData("Y Minor Grid","Default Show Y minor grid.",true));
        defaultsPropertyList.add(new propertyBooleanData("Error Bar","Default Show the Error bars.",true));
    
            
        defaultPropertyEditor.setPropertyList(defaultsPropertyList);
        // Each name is pushed separately, so each engine rebuilds once per property name rather
        // than once in total.
        String[]props=defaultsPropertyList.list();
        for(int i=0;i<props.length;i++) {
            String propname=props[i];
            // Names not found in the list are skipped.
            if(defaultsPropertyList.get(propname)!=null)
            {
                Iterator<String> myIterator=panelsMap.keySet().iterator();
                while(myIterator.hasNext())
                {
                    String name=myIterator.next();
                    updateProperty(propname,name,defaultPropertyEditor.getPropertyList());
                }
                gridPanel.repaint();
                jScrollPane1.repaint();
                jScrollPane1.updateUI();
                refreshInspectorPanel();    
            }
        }
    }//GEN-LAST:event_resetAllButtonActionPerformed

    /**
     * Pushes every default to every graphic, overwriting per-graphic values, without resetting the
     * defaults themselves.
     */
    private void applyToAllButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_applyToAllButtonActionPerformed
        String[]props=defaultsPropertyList.list();
        for(int i=0;i<props.length;i++) {
            String propname=props[i];
            if(defaultsPropertyList.get(propname)!=null)
            {
                Iterator<String> myIterator=panelsMap.keySet().iterator();
                while(myIterator.hasNext())
                {
                    String name=myIterator.next();
                    updateProperty(propname,name,defaultPropertyEditor.getPropertyList());
                }
                gridPanel.repaint();
                jScrollPane1.repaint();
                jScrollPane1.updateUI();
                refreshInspectorPanel();    
            }
        }
    }//GEN-LAST:event_applyToAllButtonActionPerformed

    /**
     * Commits the whole plist of the selected graphic to its engine in one updateProperty call,
     * with a single rebuild.
     */
    private void applyButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_applyButtonActionPerformed
        if(panelsMap.containsKey(selectedGraphic))
        {
            updateProperty(null,selectedGraphic,panelsMap.get(selectedGraphic).plist);
            gridPanel.repaint();
            jScrollPane1.repaint();
            jScrollPane1.updateUI();
        }    
    }//GEN-LAST:event_applyButtonActionPerformed

    /**
     * Writes the selected graphic to a one-page PDF whose page is twice the cell size on each
     * side: with size 300 the page is 600 by 600.
     */
    private void saveSelectedButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveSelectedButtonActionPerformed
        int w=currentSize*2;
        int h=currentSize*2;
        int active=activeList.size();
        int nofrows=(int)Math.ceil(((float)active)/numOfColumns);

        String fileName="";
        JFileChooser fc=new JFileChooser("./");
        // The suggested file name embeds the "%network" modifier; with no such key, string
        // concatenation yields "graphic_null.pdf".
        fc.setSelectedFile(new File("./graphic_"+modifiers.get("%network")+".pdf"));
        int returnVal=fc.showSaveDialog(this);

        if(returnVal==JFileChooser.APPROVE_OPTION){
            File file=fc.getSelectedFile();
            System.out.println("Saving: " + file.getName() + ".");
            System.out.println("nofrom: " + nofrows+"active:"+active);    
            fileName=file.getPath();
        }else{
            // Cancelling the dialog writes nothing.
            return;
        }
        // The rectangle sets the page size to w by h in PDF units.
        Document document = new Document(new Rectangle(0,0,w,h));
        active=activeList.size();
        try
        {
            // The writer is bound to the file before open, and content can be added only once the
            // document is open.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(fileName));
            document.open();
            // DefaultFontMapper maps the AWT fonts drawn by the engine to PDF fonts, and
            // registerDirectories lets FontFactory find fonts in the usual system font
            // directories.
            DefaultFontMapper mapper = new DefaultFontMapper();
            FontFactory.registerDirectories();
            PdfContentByte cb = writer.getDirectContent();
                    
            // The engine draws into a template through a Graphics2D of the same size, and the
            // template is then placed on the page.
            PdfTemplate tp = cb.createTemplate(w, h);
            Graphics2D g2 = tp.createGraphics(w, h, mapper);
                    
            tp.setWidth(w);
            tp.setHeight(h);
                        
            // selectedGraphic must be a key of panelsMap; the Save button is enabled only for an
            // active selection.
            panelsMap.get(selectedGraphic).currentEngine.plotMe(g2,0,0,w/100f,h/100f,w,h);
            // Disposing the Graphics2D finishes the drawing into the template before the template
            // is placed.
            g2.dispose();
            cb.addTemplate(tp,0f,0f);
            
        }
        catch (Exception de)
        {
            // Failures are only printed to standard error; the document is still closed below.
            System.err.println(de.getMessage());
        }
        document.close();
        
    }//GEN-LAST:event_saveSelectedButtonActionPerformed

    /**
     * Writes all active graphics to one PDF page tiled like the grid. Example: 5 active, 2
     * columns, size 300 gives cells of 600 by 600, ceil(5/2)=3 rows and a page of 1200 by 1800.
     */
    private void saveAllButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveAllButtonActionPerformed
        int w=currentSize*2;
        int h=currentSize*2;
        int active=activeList.size();
        int nofrows=(int)Math.ceil(((float)active)/numOfColumns);

        String fileName="";
        JFileChooser fc=new JFileChooser("./");
        fc.setSelectedFile(new File("./graphic_"+modifiers.get("%network")+".pdf"));
        int returnVal=fc.showSaveDialog(this);

        if(returnVal==JFileChooser.APPROVE_OPTION){
            File file=fc.getSelectedFile();
            System.out.println("Saving: " + file.getName() + ".");
            System.out.println("nofrom: " + nofrows+"active:"+active);    
            fileName=file.getPath();
        }else{
            return;
        }
        // Page width covers every column and height every row, even when the last row is only
        // partly filled.
        Document document = new Document(new Rectangle(0,0,w*numOfColumns,h*nofrows));
        active=activeList.size();
        try
        {
            int counts,i,j;
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(fileName));
            document.open();
            DefaultFontMapper mapper = new DefaultFontMapper();
            FontFactory.registerDirectories();
            PdfContentByte cb = writer.getDirectContent();
                    
            // counts indexes activeList across rows; the inner loop also stops at the end of the
            // list, so the last row can be short.
            counts=0;
            for(i=0;i<nofrows;i++)
            {
                for(j=0;j<numOfColumns&&counts<activeList.size();j++,counts++)
                {
                    // Each graphic gets its own template, drawn and disposed before it is placed.
                    PdfTemplate tp = cb.createTemplate(w, h);
                    Graphics2D g2 = tp.createGraphics(w, h, mapper);
                    
                    tp.setWidth(w);
                    tp.setHeight(h);
                        
                    // In the example the fifth graphic has i=2 and j=0 and is placed at x 0, y
                    // (3-2-1)*600=0, the bottom-left cell.
                    activeList.get(counts).currentEngine.plotMe(g2,0,0,w/100f,h/100f,w,h);
                    g2.dispose();
                    // PDF origin is bottom-left, so the first row goes on top
                    cb.addTemplate(tp,j*w,(nofrows-i-1)*h);
                }
            }
        }
        catch (Exception de)
        {
            // Errors go to standard error only; the document is still closed below.
            System.err.println(de.getMessage());
        }
        document.close();
        
    }//GEN-LAST:event_saveAllButtonActionPerformed

}
