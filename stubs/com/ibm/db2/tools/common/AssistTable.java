// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A JTable that gives the scroll pane it is shown in.
 */
public class AssistTable extends JTable
{
private JScrollPane myScrollPane;

public AssistTable(TableModel model)
{
	super(model);
}

public JScrollPane getScrollPane()
{
	if (myScrollPane == null)
		myScrollPane = new JScrollPane(this);
	return myScrollPane;
}

/**
 * Nothing here reads whether a table is required, so the stand-in keeps no such state.
 */
public void setRequired(boolean required)
{
}
}
