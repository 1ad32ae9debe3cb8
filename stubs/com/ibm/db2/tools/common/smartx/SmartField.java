// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common.smartx;

import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.smartx.support.SmartManager;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * A text field whose cell editor refuses to stop on text that the field or its constraints reject;
 * SmartTable.configureCellEditor gives the constraints before any edit. Under SmartManager's upper
 * policy an ordinary identifier is stored upper-cased.
 */
public class SmartField extends JTextField
{
private boolean myRequired;
private SmartConstraints myConstraints;
private TableCellEditor myCellEditor = new DefaultCellEditor(this)
{
	public boolean stopCellEditing()
	{
		String text = getText();
		if ((myRequired && text.length() == 0) || !myConstraints.accepts(text))
			return false;
		if (SmartManager.getUpperPolicy() && myConstraints.isOrdinaryIdentifier(text))
			setText(text.toUpperCase());
		return super.stopCellEditing();
	}
};

TableCellEditor getCellEditor()
{
	return myCellEditor;
}

void setConstraints(SmartConstraints constraints)
{
	myConstraints = constraints;
}

public void setRequired(boolean required)
{
	myRequired = required;
}
}
