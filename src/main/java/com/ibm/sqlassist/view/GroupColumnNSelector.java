/*
 * Specializes the column selector for picking group-by columns: the right panel becomes a
 * one-column table of column expressions, which can be edited in place. Two inputs drive it,
 * setAllAvailableColumnsList and setNonSummaryResultColumnsList, and both go through synchLists,
 * which rebuilds the available and selected lists from them. Non-summary result columns are forced
 * into the selected list and marked non-sloshable. When editing is allowed, the selector listens
 * to the table model and turns a single-row edit into a replaced item and a property change.
 */
package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.SloshBucketDefaultTable;
import com.ibm.db2.tools.common.SloshBucketItemsVectorPanel;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.SelectorItem;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;

public class GroupColumnNSelector extends ColumnNSelector implements javax.swing.event.TableModelListener
{
/**
 * Change kinds for synchLists; only the first two are acted on there, and any other value returns
 * without changes.
 */
protected static final int ALL_AVAILABLE_CHANGED	= 1;
protected static final int RESULT_COLUMNS_CHANGED	= 2;
protected static final int SELECTABLE_CHANGED		= 3;
protected static final int SELECTED_CHANGED			= 4;
private boolean myAllowExpressionEditing				= false;	// allow column expression edits

/**
 * Both lists are stored by reference as passed to synchLists.
 */
private java.util.Vector<ColumnSelectorItem> myAllAvailableColumnsList	= null;
private java.util.Vector<ColumnSelectorItem> myNonSummaryResultColumnsList = null;


private static final String copyright = "Licensed Materials -- Property of Acme Software\n"
		 + "(c) Copyright Acme Software, 1999.\n"
		 + "All Rights Reserved.\n"
		 + "US Government Users Restricted Rights -\n"
		 + "Use, duplication or disclosure restricted by\n"
		 + "GSA ADP Schedule Contract with Acme Software.";

{
	// Each group column selector fires its selected list under this name.
	mySelectedListPropertyName = "groupColumnsList";
}


public GroupColumnNSelector()
{
	super();
}

/**
 * The flag is read by newSloshRight, so it only affects a right panel built after this assignment.
 */
public GroupColumnNSelector(boolean allowExprEdits)
{
	this();
	myAllowExpressionEditing = allowExprEdits;
}

/**
 * Accessor for myAllAvailableColumnsList property.
 */
public java.util.Vector<ColumnSelectorItem> getAllAvailableColumnsList()
{
	return myAllAvailableColumnsList;
}

/**
 * Parses the row's first cell with DBIdentifierParser.parseColumnId and joins parts[0] and
 * parts[1] with a dot when parts[0] is non-empty, so parts "T" and "C" give "T.C". With parts[0]
 * empty, only parts[1] is used; with both empty, the name is empty. parts[2] goes to the item
 * unchanged.
 */
protected SelectorItem getModelItemFromSloshRight(Object[] row)
{
	StringBuffer qTableColumn = new StringBuffer(32);
	String parts[] = com.ibm.sqlassist.support.DBIdentifierParser.parseColumnId((String)row[0]);
	if (parts[0].length() > 0)
		qTableColumn.append(parts[0]).append(".").append(parts[1]);
	else if (parts[1].length() > 0)
		qTableColumn.append(parts[1]);
	return new ColumnSelectorItem(qTableColumn.toString(), parts[2]);
}

/**
 * Accessor for myNonSummaryResultColumnsList property.
 */
public java.util.Vector<ColumnSelectorItem> getNonSummaryResultColumnsList()
{
	return myNonSummaryResultColumnsList;
}

/**
 * Each selected row holds only the column expression, so every selected item must be a
 * ColumnSelectorItem or the cast fails.
 */
protected Object[] getSloshRightItemFromModel(SelectorItem item)
{
	return new Object[] { ((ColumnSelectorItem) item).getColumnExpression() };
}

protected SloshBucketItemsVectorPanel newSloshRight()
{
	String headerString = com.ibm.sqlassist.common.SQLAssistStrings.getText(
		com.ibm.sqlassist.common.SQLAssistStrings.ColumnsSelectedDerivation );
	
	// A single header, so rows have one cell; getModelItemFromSloshRight reads only cell 0.
	com.ibm.db2.tools.common.smartx.support.SmartTableModel model = new com.ibm.db2.tools.common.smartx.support.SmartTableModel(new String[] { headerString });
	    
	com.ibm.db2.tools.common.smartx.SmartTable selectedListTable = 
	    new com.ibm.db2.tools.common.smartx.SmartTable(null, model, new String[0], "* *", false, false);
	// allow column expression edits
	if (myAllowExpressionEditing == true)
	{
		// allow column 0 edits
		selectedListTable.setColumnsEditable("0");	// NLS_ENCODE_INVARIANT
	}
	selectedListTable.setRequired(false);
	JScrollPane selectedListScrollPane = selectedListTable.getScrollPane();
	SloshBucketDefaultTable selectedListSloshTable = new SloshBucketDefaultTable(
		com.ibm.sqlassist.common.SQLAssistStrings.getText(
			com.ibm.sqlassist.common.SQLAssistStrings.GroupsGroupBySelectedColumns ),
		false,
		selectedListScrollPane )
		{
			protected Object getExternalData(Object o) {
				return GroupColumnNSelector.this.getModelItemFromSloshRight((Object[])o);
			}
			protected Object getFromExternalData(Object o) {
				return GroupColumnNSelector.this.getSloshRightItemFromModel((SelectorItem)o);
			}
			protected Object getInternalData(Object o) {
				return GroupColumnNSelector.this.getModelItemFromSloshRight((Object[])o);
			}
			protected Object getFromInternalData(Object o) {
				return GroupColumnNSelector.this.getSloshRightItemFromModel((SelectorItem)o);
			}
		};

	// The slosh table gets both model and selection events from the SmartTable it wraps. This
	// selector joins as a model listener only when editing is allowed, so tableChanged runs only
	// then.
	selectedListTable.getModel().addTableModelListener(selectedListSloshTable);
	// listen to the selected list rows for column expression edits
	if (myAllowExpressionEditing == true)
		selectedListTable.getModel().addTableModelListener(this);
	selectedListTable.getSelectionModel().addListSelectionListener(selectedListSloshTable);
	
	return selectedListSloshTable;
}

/**
 * Accessor for myAllAvailableColumnsList property.
 * @param allAvailableColumnsList java.util.Vector
 */
public void setAllAvailableColumnsList(Vector<ColumnSelectorItem> allAvailableColumnsList)
{
	// verifyList rejects a null list before synchLists uses it.
	verifyList(allAvailableColumnsList);	// throws IllegalArgumentException
	synchLists(allAvailableColumnsList, getNonSummaryResultColumnsList(), getAvailableList(), getSelectedList(), ALL_AVAILABLE_CHANGED);

}

/**
 * Accessor for myAvailableList property in the parent class
 * @param availableList java.util.Vector
 */
public void setAvailableList(Vector availableList)
{
	super.setAvailableList(availableList);
}

/**
 * Accessor for myNonSummaryResultColumnsList property.
 */
public void setNonSummaryResultColumnsList(Vector<ColumnSelectorItem> summaryColumnsList)
{
	verifyList(summaryColumnsList);	// throws IllegalArgumentException
	synchLists(getAllAvailableColumnsList(), summaryColumnsList, getAvailableList(), getSelectedList(), RESULT_COLUMNS_CHANGED);
}

/**
 * Dispatches on parmsChangeType; each handled branch rebuilds the lists and returns.
 */
protected void synchLists( Vector<ColumnSelectorItem> availableParam,
						   Vector<ColumnSelectorItem> nonsummaryParam,
						   Vector<ColumnSelectorItem> availableField,
						   Vector<ColumnSelectorItem> selectedParam,
						   int parmsChangeType )
{
	if (parmsChangeType == ALL_AVAILABLE_CHANGED)
	{
		// The current selected vector is edited in place. Scanning from the end lets
		// removeElementAt drop items without shifting those not yet visited. Calculated columns
		// are never dropped here.
		Vector<ColumnSelectorItem> selectedList = getSelectedList();
		// drop selected non-calculated columns that are no longer available
		int tillIndex = selectedList.size();
		ColumnSelectorItem item;
		while (--tillIndex >= 0)
		{
			item = selectedList.elementAt(tillIndex);
			if (item.isCalculatedColumn() == false)
			{
				if (availableParam.lastIndexOf(item) == -1)
				{
					// selected column is no longer available
					selectedList.removeElementAt(tillIndex);
				}
			}
		}
	
		// build the new available list without the already selected columns
		Vector<ColumnSelectorItem> availableList = (Vector<ColumnSelectorItem>) availableParam.clone();
		// The available list is a clone of the new columns minus non-calculated ones already
		// selected. Example: new columns [A,B,C] and selected [B,D], with D not calculated, give
		// selected [B] and available [A,C].
		tillIndex = availableList.size();
		while (--tillIndex >= 0)
		{
			item = availableList.elementAt(tillIndex);
			if (item.isCalculatedColumn() == false)
			{
				if (selectedList.lastIndexOf(item) != -1)
				{
					// column is already selected
					availableList.removeElementAt(tillIndex);
				}
			}
		}
	
		// update the member list "all available columns"
		myAllAvailableColumnsList = availableParam;

		// The selected list is reloaded before the available tree.
		setSelectedList(selectedList);
		setAvailableList(availableList);
		return;
	}

	if (parmsChangeType == RESULT_COLUMNS_CHANGED)
	{
		Vector<ColumnSelectorItem> selectedList = getSelectedList();
		int selectedSize = selectedList.size();		
		// Selected items absent from the previous non-summary list are the user's own additions;
		// items that were selected only as non-summary columns are dropped unless the new list has
		// them.
		Vector<ColumnSelectorItem> oldNonSummaryList = getNonSummaryResultColumnsList();
		Vector<ColumnSelectorItem> selectableList = new java.util.Vector<ColumnSelectorItem>();
		for (int i=0; i<selectedSize; i++)
		{
			ColumnSelectorItem selItem = selectedList.elementAt(i);
			if (oldNonSummaryList.indexOf(selItem) == -1)
				// not found in prior nonsummary list - make selectable
				selectableList.addElement(selItem);
		}
		
		// User additions already in the new non-summary list are removed so they are not listed
		// twice, and the rest are appended after the non-summary items. Example: old non-summary
		// [A], selected [A,X,Y] and new non-summary [B,Y] give selected [B,Y,X].
		Vector<ColumnSelectorItem> newNonSummaryList = (Vector<ColumnSelectorItem>) nonsummaryParam.clone();
		ColumnSelectorItem item;
		int tillIndex = selectableList.size();
		while (--tillIndex >= 0)
		{
			item = selectableList.elementAt(tillIndex);
			int sumIndex = newNonSummaryList.lastIndexOf(item);
			if (sumIndex != -1)
				// already in new nonsummary list - remove from selectable
				selectableList.removeElementAt(tillIndex);
		}
	
		// append the remaining selectable items to the new selected list
		tillIndex = selectableList.size();
		for (int i=0; i<tillIndex; i++)
			newNonSummaryList.addElement(selectableList.elementAt(i));
		
		// update the member list "non summary result columns"
		myNonSummaryResultColumnsList = nonsummaryParam;

		// Non-summary columns are marked non-sloshable first; setSelectedList then clears and
		// reapplies that marking around its reload.
		setNonSloshableSelectedList(nonsummaryParam);
		setSelectedList(newNonSummaryList);
		return;
	}
	
}

// listens to the selected list table for column expression edits
public void tableChanged(javax.swing.event.TableModelEvent tableChangeEvent)
{
	// Acts only on an UPDATE from the right table's own model that covers exactly one row.
	SloshBucketDefaultTable rightPanel = (SloshBucketDefaultTable) getSloshRight();
	javax.swing.JTable aTable = rightPanel.getContainer();
	int row = tableChangeEvent.getFirstRow();
	if (tableChangeEvent.getSource().equals(aTable.getModel()) && tableChangeEvent.getType() == TableModelEvent.UPDATE
		&& row == tableChangeEvent.getLastRow())
	{
		// the edited expression replaces that row's item
		Vector oldList = getSelectedList();
		// The list is cloned so old and new are different vectors for firePropertyChange. The
		// edited row's item is rebuilt from cell 0, and the list is stored without reloading the
		// panel. determineListChange is not run, so the last change type and item keep their
		// earlier values.
		Vector newList = (Vector) oldList.clone();
		newList.setElementAt(getModelItemFromSloshRight(new Object[] { aTable.getModel().getValueAt(row, 0) }), row);
		setSelectedListNoRefresh(newList);
		firePropertyChange(getSelectionPropertyName(), oldList, newList);
	}
}
}
