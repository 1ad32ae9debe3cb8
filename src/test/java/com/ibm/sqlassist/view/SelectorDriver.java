package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.SloshBucketAbstractTable;
import com.ibm.db2.tools.common.SloshBucketAbstractTree;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Drives a selector as a user does: selects tree leaves and table rows, presses the move buttons
 * (0 >, 1 >>, 2 <, 3 <<) and edits cells; records the selection events.
 */
class SelectorDriver
{
final DefaultNSelector selector;
final List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();

SelectorDriver(DefaultNSelector selector)
{
	this.selector = selector;
	selector.addPropertyChangeListener(selector.getSelectionPropertyName(), events::add);
}

JButton button(int i)
{
	return (JButton) selector.mySlosh.getButtonsPanel(0).getComponent(i);
}

/**
 * Types the text into a cell of the right table; false when the editor refuses it.
 */
boolean edit(int row, String text)
{
	JTable table = table();
	if (!table.editCellAt(row, 0))
		return false;
	((JTextField) table.getEditorComponent()).setText(text);
	if (table.getCellEditor().stopCellEditing())
		return true;
	table.getCellEditor().cancelCellEditing();
	return false;
}

void press(int i)
{
	button(i).doClick(0);
}

/**
 * Selects the tree leaves with these labels.
 */
void selectLeft(String... labels)
{
	JTree tree = ((SloshBucketAbstractTree) selector.getSloshLeft()).getTree();
	tree.clearSelection();
	Enumeration<TreeNode> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration();
	while (nodes.hasMoreElements())
	{
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
		if (!node.getAllowsChildren() && Arrays.asList(labels).contains(node.toString()))
			tree.addSelectionPath(new TreePath(node.getPath()));
	}
}

JTable table()
{
	return ((SloshBucketAbstractTable) selector.getSloshRight()).getContainer();
}

static Vector vector(Object... items)
{
	return new Vector(Arrays.asList(items));
}
}
