/*
 * Lets a user move selector items between an available tree on the left and a selected table on
 * the right of a slosh bucket panel, keeping each list as a vector of DefaultSelectorItem.
 * Constructors set the database, build empty lists with initModel and then, unless told not to,
 * build the panels with initUI, which the list setters and loaders depend on. Public setters
 * replace a list and reload its panel. Moves made in the right panel come back through a panel
 * listener to selectedListChanged, which diffs the old and new lists, records the change and fires
 * a property change. Subclasses reshape rows by overriding the conversion and factory hooks.
 */
package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.SloshBucket4ButtonsPanel;
import com.ibm.db2.tools.common.SloshBucketAbstractTable;
import com.ibm.db2.tools.common.SloshBucketAbstractTree;
import com.ibm.db2.tools.common.SloshBucketDefaultTable;
import com.ibm.db2.tools.common.SloshBucketDefaultTree;
import com.ibm.db2.tools.common.SloshBucketItemsPanel;
import com.ibm.db2.tools.common.SloshBucketItemsVectorPanel;
import com.ibm.db2.tools.common.SloshBucketPanel;
import com.ibm.db2.tools.common.SloshBucketPanelListener;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.support.DefaultSelectorItem;
import com.ibm.sqlassist.support.SelectorItem;
import com.ibm.sqlassist.support.SloshBucketMoveable;

import java.awt.Component;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

public class DefaultNSelector extends JComponent
{
/**
 * Change kinds produced by determineListChange and returned by getLastChangeType.
 */
public static final int NONE = 0;
public static final int INSERTED = 1;
public static final int REMOVED = 2;
public static final int REORDERED = 3;
/**
 * The highest change type value.
 */
protected static final int classDMSHighChangeTypeEnum = REORDERED;


private DatabaseObject myDatabase = null;
private Vector<DefaultSelectorItem> myAvailableList;
private Vector<DefaultSelectorItem> mySelectedList;
/**
 * Items handed to SloshBucketMoveable for the right table by updateSloshRightNonMovables; a null
 * or empty vector removes that interface instead.
 */
private Vector<DefaultSelectorItem> myNonSloshableSelectedList;
private SloshBucketItemsVectorPanel mySloshLeft;
private SloshBucketItemsVectorPanel mySloshRight;

protected boolean isUIInitialized = false;
protected SloshBucketPanel mySlosh;
/**
 * The base availableListChanged is empty, so only overrides can consult this flag.
 */
protected boolean myAmLoadingAvailableListFlag;		// set while loading sloshleft
protected boolean myAmLoadingSelectedListFlag;		// set while loading sloshright

/**
 * Scratch output of determineListChange; selectedListChanged copies it into myLastChangeType and
 * myLastChangedItem only when it is not NONE.
 */
protected int myChangeType;
protected DefaultSelectorItem myChangedItem;

protected int myLastChangeType;
protected DefaultSelectorItem myLastChangedItem;

/**
 * Name passed to firePropertyChange by selectedListChanged; subclasses may assign a different
 * name.
 */
protected String mySelectedListPropertyName = "selectedList";


private static final String copyright = "Licensed Materials -- Property of Acme Software\n"
		 + "(c) Copyright Acme Software, 1999.\n"
		 + "All Rights Reserved.\n"
		 + "US Government Users Restricted Rights -\n"
		 + "Use, duplication or disclosure restricted by\n"
		 + "GSA ADP Schedule Contract with Acme Software.";

public DefaultNSelector()
{
	super();
	initModel();
	initUI();
}

public DefaultNSelector(DatabaseObject db)
{
	super();
	setDatabase(db);
	initModel();
	initUI();
}

/**
 * Passing false leaves the panels unbuilt, so initUI must run before any setter or loader that
 * reaches getSloshLeft or getSloshRight.
 */
public DefaultNSelector(DatabaseObject db, boolean doInitializeUI)
{
	super();
	setDatabase(db);
	initModel();
	if (doInitializeUI == true)
		initUI();
}

/**
 * Hook called from the left panel's listener; empty here.
 */
protected void availableListChanged()
{
}

/**
 * Compares the list before and after one user action and stores the kind in myChangeType and the
 * item in myChangedItem. It looks for the first index where the lists differ: when the new list is
 * longer, the new list's item there counts as inserted; when it is shorter, the old list's item
 * counts as removed; with no differing index, the last item of the longer list is taken. Example:
 * old [A,B,C] and new [A,C] give REMOVED of B; old [A] and new [A,X] give INSERTED of X.
 */
protected void determineListChange(Vector oldList, Vector newList)
{
	myChangeType = NONE;
	myChangedItem = null;
	DefaultSelectorItem item1, item2;
	int size1 = oldList.size();
	int size2 = newList.size();
	if (size2 > size1)
	{	// newList has an additional item
		myChangeType = INSERTED;
		for (int i=0; i<size1; i++)
		{
			item1 = (DefaultSelectorItem) oldList.elementAt(i);
			item2 = (DefaultSelectorItem) newList.elementAt(i);
			if (!item1.equals(item2))
			{	// changed item
				myChangedItem = item2;
				break;
			}
		}
		if (myChangedItem == null)	// new item is at end of list
			myChangedItem = (DefaultSelectorItem) newList.elementAt(size2 - 1);
	}
	else if (size2 < size1)
	{	// newList is missing an item
		myChangeType = REMOVED;
		for (int i=0; i<size2; i++)
		{
			item1 = (DefaultSelectorItem) oldList.elementAt(i);
			item2 = (DefaultSelectorItem) newList.elementAt(i);
			if (!item2.equals(item1))
			{	// changed item
				myChangedItem = item1;
				break;
			}
		}
		if (myChangedItem == null)	// removed item is at end of list
			myChangedItem = (DefaultSelectorItem) oldList.elementAt(size1 - 1);
	}
	else
	{	// same size - find a reordered item
		// Equal sizes: the last index is skipped so elementAt(i + 1) stays in range. A first
		// mismatch counts as REORDERED only when the new item equals the old list's next item; for
		// example, old [A,B,C] and new [A,C,B] give REORDERED of C. Any other mismatch, or none,
		// leaves NONE.
		size2--;
		for (int i=0; i<size2; i++)
		{
			item1 = (DefaultSelectorItem) oldList.elementAt(i);
			item2 = (DefaultSelectorItem) newList.elementAt(i);
			if (!item2.equals(item1))
			{	// changed item
				if (item2.equals(oldList.elementAt(i + 1)))
				{	// reorder item
					myChangeType = REORDERED;
					myChangedItem = item2;
				}
				break;
			}
		}
	}	
}

/**
 * Accessor for myAvailableList property.
 */
public Vector getAvailableList()
{
	return myAvailableList;
}

/**
 * Return the index of the passed-in item from the AvailableList.
 */
public int getAvailableListIndex(DefaultSelectorItem item)
{
	return myAvailableList.indexOf(item);
}

/**
 * Accessor for myDatabase property.  
 */
public DatabaseObject getDatabase()
{
	return myDatabase;
}

/**
 * Return the nearest enclosing Frame, or null if there is none.
 */
public java.awt.Frame getFrame()
{
	// Walks up the parent chain from this component and stops at the first Frame or when the chain
	// runs out.
	boolean done = false;
	Component c = getParent();
	while ((done == false) && (c != null))
	{
		if (c instanceof Frame)
			done = true;
		else
			c = c.getParent();
	}
	if (done)
		return (Frame) c;
	else
		return null;
}

/**
 * Return the last changed item.
 **/
public DefaultSelectorItem getLastChangedItem()
{
	return myLastChangedItem;
}

/**
 * Return the last change type - one of NONE, INSERTED, REMOVED or REORDERED.
 **/
public int getLastChangeType()
{
	return myLastChangeType;
}

/**
 * newSloshLeft routes both the external and the internal row-to-item conversion through this hook,
 * so overriding it changes every left-panel conversion.
 */
protected SelectorItem getModelItemFromSloshLeft(Object[] sLItem)
{
	return new DefaultSelectorItem(sLItem, false);
}

/**
 * Same as the left version but builds the item with true instead of false; the panel made by
 * newSloshRight uses this hook.
 */
protected SelectorItem getModelItemFromSloshRight(Object[] sRItem)
{
	return new DefaultSelectorItem(sRItem, true);
}

public Vector getNonSloshableSelectedList()
{
	return myNonSloshableSelectedList;
}

/**
 * Accessor for mySelectedList property.
 */
public Vector getSelectedList()
{
	return mySelectedList;
}

/**
 * Return the index of the passed-in item from the SelectedList.
 */
public int getSelectedListIndex(DefaultSelectorItem item)
{
	return mySelectedList.indexOf(item);
}

/**
 * Name of the property fired when the selected list changes.
 */
public String getSelectionPropertyName()
{
	return mySelectedListPropertyName;
}

protected SloshBucketItemsVectorPanel getSloshLeft()
{
	return mySloshLeft;
}

/**
 * Rows for either panel are the item's toStringArray, the reverse direction of the
 * getModelItemFrom hooks.
 */
protected Object[] getSloshLeftItemFromModel(SelectorItem item)
{
	return item.toStringArray();
}

protected SloshBucketItemsVectorPanel getSloshRight()
{
	return mySloshRight;
}

protected Object[] getSloshRightItemFromModel(SelectorItem item)
{
	return item.toStringArray();
}

protected String getSloshTitleLeft()
{
	return "";		// NLS_ENCODE_INVARIANT
}

protected String getSloshTitleRight()
{
	return "";		// NLS_ENCODE_INVARIANT
}

protected TreeCellRenderer getTreeCellRendererLeft()
{
	return new DefaultTreeCellRenderer();
}

/**
 * All three lists start as fresh empty vectors, and the last changed item starts as an empty
 * DefaultSelectorItem rather than null.
 */
protected void initModel()
{
	myAvailableList = new Vector<DefaultSelectorItem>();
	mySelectedList = new Vector<DefaultSelectorItem>();
	myNonSloshableSelectedList = new Vector<DefaultSelectorItem>();
	myLastChangeType = NONE;
	myLastChangedItem = new DefaultSelectorItem();
}

public void initUI()
{
	// Repeated calls do nothing, which lets the constructor with doInitializeUI false defer this
	// call to the caller.
	if (isUIInitialized == true)
		return;

	// Panels that already exist are kept; otherwise the factory methods build them.
	if (mySloshLeft == null)
		mySloshLeft = newSloshLeft();
	if (mySloshRight == null)
		mySloshRight = newSloshRight();

	// Create an array of sloshable panels for the Stash Right panels.
	SloshBucketItemsPanel srLiPanels[] = { getSloshRight() };
	// Create an array of button sets to show between the Stash Right panels.
	int srLiPanelsButtons[] = { SloshBucketPanel.PANEL_4BUTTONS };
   
   // One right panel with a four-button set between it and the left tree; updateButtonsState
   // relies on that single button panel being at index 0.
   mySlosh = new SloshBucketPanel( getSloshLeft(),
   								   srLiPanels,
   								   srLiPanelsButtons );

	setLayout(new java.awt.BorderLayout());
	add(mySlosh, java.awt.BorderLayout.CENTER);
	
	// The panels are filled before the listeners are added, so this first load reaches neither
	// availableListChanged nor selectedListChanged.
	loadSloshLeft();
	loadSloshRight();

	getSloshLeft().addPanelListener(
		new SloshBucketPanelListener()
		{
			public void sloshBucketItemStateChanged()
			{
				DefaultNSelector.this.availableListChanged();
			}
		}
	);
	getSloshRight().addPanelListener(
		new SloshBucketPanelListener()
		{
			public void sloshBucketItemStateChanged()
			{
				DefaultNSelector.this.selectedListChanged();
			}
		}
	);
   isUIInitialized = true;
}

protected void loadSloshLeft()
{
	// The cast requires newSloshLeft to return a SloshBucketAbstractTree.
	SloshBucketAbstractTree leftPanel = (SloshBucketAbstractTree) getSloshLeft();
		
	// The keep-parents level is 0 while the items are added and is set back to 1 afterwards, the
	// same default newSloshLeft sets; the tree selection is cleared so no earlier selection
	// survives the reload.
	leftPanel.setKeepParentsLevel(0);	// no parents
	leftPanel.clear();
	leftPanel.addItems(getAvailableList(), true);
	leftPanel.getTree().getSelectionModel().clearSelection();
	// set parent handling
	leftPanel.setKeepParentsLevel(1);	// default keep parents
}

protected void loadSloshRight()
{
	// The cast below requires newSloshRight to return a SloshBucketAbstractTable.
	getSloshRight().clear();
	((SloshBucketAbstractTable) getSloshRight()).loadItems(getSelectedList());
}

protected SloshBucketItemsVectorPanel newSloshLeft()
{
	// create an empty tree model for the Stash Left tree widget.
	DefaultMutableTreeNode root = new DefaultMutableTreeNode("");	// NLS_ENCODE_INVARIANT
	// With asksAllowsChildren true, the Swing model decides leaves by whether a node allows
	// children, not by whether it has any.
	DefaultTreeModel model = new DefaultTreeModel(root, true);
	JTree tree = new JTree(model);
  	tree.setCellRenderer(getTreeCellRendererLeft());
  	// Lets the user select several non-adjacent nodes at once.
  	tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
  	new JScrollPane(tree);
  	
	// All four conversions delegate to the selector's own hooks, so subclasses override those
	// hooks rather than this panel.
	SloshBucketDefaultTree leftPanel = new SloshBucketDefaultTree(getSloshTitleLeft()) {
			protected Object getExternalData(Object o) {
				return DefaultNSelector.this.getModelItemFromSloshLeft((Object[])o);
			}
			protected Object getFromExternalData(Object o) {
				return DefaultNSelector.this.getSloshLeftItemFromModel((SelectorItem)o);
			}
			protected Object getInternalData(Object o) {
				return DefaultNSelector.this.getModelItemFromSloshLeft((Object[])o);
			}
			protected Object getFromInternalData(Object o) {
				return DefaultNSelector.this.getSloshLeftItemFromModel((SelectorItem)o);
			}
		};	
	leftPanel.setTree( tree );
  	leftPanel.setKeepParentsLevel(1);	// default keep parents
	// The panel receives both model and selection events from the tree it wraps.
	tree.getModel().addTreeModelListener(leftPanel);
  	tree.getSelectionModel().addTreeSelectionListener(leftPanel);

	return leftPanel;
}

protected SloshBucketItemsVectorPanel newSloshRight()
{
	// A table panel with an empty title whose conversions delegate to the right-side hooks;
	// loadSloshRight and updateSloshRightNonMovables cast it, so an override must still return a
	// SloshBucketDefaultTable.
	SloshBucketItemsVectorPanel rightPanel = new SloshBucketDefaultTable("", false) {
			protected Object getExternalData(Object o) {
				return DefaultNSelector.this.getModelItemFromSloshRight((Object[])o);
			}
			protected Object getFromExternalData(Object o) {
				return DefaultNSelector.this.getSloshRightItemFromModel((SelectorItem)o);
			}
			protected Object getInternalData(Object o) {
				return DefaultNSelector.this.getModelItemFromSloshRight((Object[])o);
			}
			protected Object getFromInternalData(Object o) {
				return DefaultNSelector.this.getSloshRightItemFromModel((SelectorItem)o);
			}
		};
	return rightPanel;
}

/**
 * Runs on each right-panel change. It returns at once while setSelectedList is reloading the
 * panel, so a programmatic load is not reported as a user move. Otherwise it copies the panel's
 * items into a new vector, keeping the stored list and the new one as separate objects. It then
 * diffs them, and only on a detected change records the last change, stores the new list without
 * reloading the panel, and fires the property change with the old and new lists.
 */
protected void selectedListChanged()
{
	// check flag used to avoid recursive calls
	if (myAmLoadingSelectedListFlag == true)
		return;	// exit if we set SloshRight
	
	Vector oldList = getSelectedList();

	Vector allItems = getSloshRight().getAllItems();
	int size = allItems.size();
	Vector newList = new Vector();
		
	for ( int i = 0; i < size; i++ )
		newList.addElement(allItems.elementAt(i));

	determineListChange(oldList, newList);
	if (myChangeType != NONE)
	{
		myLastChangeType = myChangeType;
		myLastChangedItem = myChangedItem;
		// overloaded to avoid refresh
		setSelectedListNoRefresh(newList);
		firePropertyChange(getSelectionPropertyName(), oldList, newList);
	}
}

/**
 * Rejects null or non-DefaultSelectorItem content, stores the vector itself rather than a copy and
 * reloads the left tree; requires initUI to have run.
 */
public void setAvailableList(Vector availableList)
{
	verifyList(availableList);	// throws IllegalArgumentException
	// overloaded to avoid refresh
	setAvailableListNoRefresh(availableList);
	// The flag is true only during the reload and repaint.
	myAmLoadingAvailableListFlag = true;
	loadSloshLeft();
	repaint();
	myAmLoadingAvailableListFlag = false;
}

protected void setAvailableListNoRefresh(Vector availableList)
{
	myAvailableList = availableList;
}

public void setDatabase(DatabaseObject database)
{
	myDatabase = database;
}

/**
 * Accessor for myNonSloshableSelectedList property.
 */
public void setNonSloshableSelectedList(Vector nonSloshableList)
{
	this.myNonSloshableSelectedList = nonSloshableList;
	updateSloshRightNonMovables();
}

/**
 * Non-movables are cleared before the reload and reapplied from myNonSloshableSelectedList after
 * it. The loading flag makes selectedListChanged ignore panel events raised by the reload, so no
 * selection property change comes from it.
 */
public void setSelectedList(Vector selectedList)
{
	verifyList(selectedList);	// throws IllegalArgumentException
	updateSloshRightNonMovables(null);
	
	// overloaded to avoid refresh
	setSelectedListNoRefresh(selectedList);

	// disable property change trapping while SloshRight is loaded
	myAmLoadingSelectedListFlag = true;
	loadSloshRight();
	updateSloshRightNonMovables();
	repaint();
	myAmLoadingSelectedListFlag = false;
}

protected void setSelectedListNoRefresh(Vector selectedList)
{
	mySelectedList = selectedList;
}

/**
 * Makes the button panel between the two buckets recompute its state; the cast matches the
 * PANEL_4BUTTONS set chosen in initUI.
 */
public void updateButtonsState()
{
	// assume SloshRight has only one panel
	((SloshBucket4ButtonsPanel) (mySlosh.getButtonsPanel(0))).sloshBucketItemStateChanged();
}

public void updateSloshRightNonMovables()
{
	updateSloshRightNonMovables(myNonSloshableSelectedList);

}

/**
 * Null or empty removes the moveable interface from the right table; otherwise a
 * SloshBucketMoveable is built from the given items.
 */
public void updateSloshRightNonMovables(Vector nonmovables)
{
	if (nonmovables == null || nonmovables.size() == 0)
		((SloshBucketDefaultTable)getSloshRight()).setMoveableInterface(null);
	else
		((SloshBucketDefaultTable)getSloshRight()).setMoveableInterface(new SloshBucketMoveable(nonmovables));
}

/**
 * Empty vectors pass; null, or any element that is not a DefaultSelectorItem, throws an
 * IllegalArgumentException with no message.
 */
protected void verifyList(Vector list)
{
	if (list == null)
		throw new IllegalArgumentException();
	
	int size = list.size();
	Object element;
	for ( int i = 0; i < size; i++ )
	{
		element = list.elementAt(i);
		if (element instanceof DefaultSelectorItem == false)
			throw new IllegalArgumentException();
	}
}
}
