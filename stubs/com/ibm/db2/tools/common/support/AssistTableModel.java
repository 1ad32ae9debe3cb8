// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common.support;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.DefaultTableModel;

/**
 * A DefaultTableModel whose column classes can be set.
 */
public class AssistTableModel extends DefaultTableModel
{
private Map<Integer, Class> myColumnClasses = new HashMap<Integer, Class>();

public AssistTableModel(Object[] columnNames)
{
	super(columnNames, 0);
}

public Class getColumnClass(int column)
{
	return myColumnClasses.getOrDefault(column, super.getColumnClass(column));
}

public void setColumnClass(Class columnClass, int column)
{
	myColumnClasses.put(column, columnClass);
}
}
