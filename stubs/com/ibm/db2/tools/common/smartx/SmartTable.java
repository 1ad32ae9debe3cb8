// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common.smartx;

import com.ibm.db2.tools.common.AssistTable;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

/**
 * An AssistTable in which only the listed columns are editable, and a column whose class is
 * SmartField is edited by a SmartField. Of the constructors' arguments only the model is used.
 */
public class SmartTable extends AssistTable
{
private Set<Integer> myEditableColumns = new HashSet<Integer>();
private Map<Integer, SmartField> myFields = new HashMap<Integer, SmartField>();

public SmartTable(Object owner, TableModel model, String[] names, String format, boolean flag)
{
	this(owner, model, names, format, flag, false);
}

public SmartTable(Object owner, TableModel model, String[] names, String format, boolean flag, boolean flag2)
{
	super(model);
}

/**
 * The second argument is taken and left unused.
 */
public void configureCellEditor(SmartConstraints constraints, Object unused, int column)
{
	((SmartField) getEditingComponent(column)).setConstraints(constraints);
}

public TableCellEditor getCellEditor(int row, int column)
{
	SmartField field = (SmartField) getEditingComponent(convertColumnIndexToModel(column));
	return field != null ? field.getCellEditor() : super.getCellEditor(row, column);
}

/**
 * The SmartField that edits a model column of class SmartField, or null.
 */
public JComponent getEditingComponent(int column)
{
	if (getModel().getColumnClass(column) != SmartField.class)
		return null;
	return myFields.computeIfAbsent(column, c -> new SmartField());
}

public boolean isCellEditable(int row, int column)
{
	return myEditableColumns.contains(convertColumnIndexToModel(column));
}

/**
 * The model columns, separated by spaces or commas, whose cells may be edited.
 */
public void setColumnsEditable(String columns)
{
	for (String column : columns.trim().split("[\\s,]+"))
		myEditableColumns.add(Integer.valueOf(column));
}
}
