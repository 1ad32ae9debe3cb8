// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common.smartx.support;

import com.ibm.db2.tools.common.support.AssistTableModel;

/**
 * A table model with named columns and no rows at first.
 */
public class SmartTableModel extends AssistTableModel
{
public SmartTableModel(String[] columnNames)
{
	super(columnNames);
}
}
