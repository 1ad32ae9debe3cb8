// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Items panel over a JTree whose items are the nodes that don't allow children. Panel data is a
 * tree path: a path of TreeNodes starts at the root, a path of labels names the nodes below it.
 * The caller registers the panel on the tree's model and selection model.
 */
public abstract class SloshBucketAbstractTree extends SloshBucketItemsVectorPanel implements TreeModelListener, TreeSelectionListener
{
private JTree myTree;
private int myKeepParentsLevel;

public SloshBucketAbstractTree(String title)
{
	super(title);
}

public void addItems(Vector items, boolean external)
{
	for (Object item : items)
		insert((Object[]) (external ? getFromExternalData(item) : getFromInternalData(item)));
}

public void clear()
{
	root().removeAllChildren();
	model().reload();
}

public Vector getAllItems()
{
	Vector items = new Vector();
	for (DefaultMutableTreeNode leaf : leaves())
		items.addElement(getExternalData(leaf.getPath()));
	return items;
}

Vector getMoveItems(boolean all)
{
	Vector items = new Vector();
	for (DefaultMutableTreeNode leaf : leaves())
		if (all || myTree.isPathSelected(new TreePath(leaf.getPath())))
			items.addElement(getInternalData(leaf.getPath()));
	return items;
}

public JTree getTree()
{
	return myTree;
}

/**
 * Finds or makes each parent by its label, then adds the item as a new leaf.
 */
private void insert(Object[] path)
{
	DefaultMutableTreeNode parent = root();
	for (int i = path[0] instanceof TreeNode ? 1 : 0; i < path.length; i++)
	{
		String label = path[i].toString();
		boolean isItem = i == path.length - 1;
		DefaultMutableTreeNode node = null;
		for (int c = 0; !isItem && node == null && c < parent.getChildCount(); c++)
		{
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(c);
			if (child.getAllowsChildren() && child.toString().equals(label))
				node = child;
		}
		if (node == null)
		{
			node = new DefaultMutableTreeNode(label, !isItem);
			model().insertNodeInto(node, parent, parent.getChildCount());
		}
		parent = node;
	}
}

private List<DefaultMutableTreeNode> leaves()
{
	List<DefaultMutableTreeNode> leaves = new ArrayList<DefaultMutableTreeNode>();
	Enumeration<TreeNode> nodes = root().preorderEnumeration();
	while (nodes.hasMoreElements())
	{
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
		if (!node.getAllowsChildren())
			leaves.add(node);
	}
	return leaves;
}

private DefaultTreeModel model()
{
	return (DefaultTreeModel) myTree.getModel();
}

/**
 * Removes the leaf, and then its emptied parents deeper than the keep-parents level.
 */
private void remove(DefaultMutableTreeNode leaf)
{
	DefaultMutableTreeNode parent = (DefaultMutableTreeNode) leaf.getParent();
	model().removeNodeFromParent(leaf);
	while (parent.getChildCount() == 0 && parent.getLevel() > myKeepParentsLevel)
	{
		DefaultMutableTreeNode emptied = parent;
		parent = (DefaultMutableTreeNode) parent.getParent();
		model().removeNodeFromParent(emptied);
	}
}

void removeItems(Vector items)
{
	for (Object item : items)
		for (DefaultMutableTreeNode leaf : leaves())
			if (getInternalData(leaf.getPath()).equals(item))
			{
				remove(leaf);
				break;
			}
}

private DefaultMutableTreeNode root()
{
	return (DefaultMutableTreeNode) model().getRoot();
}

public void setKeepParentsLevel(int level)
{
	myKeepParentsLevel = level;
}

/**
 * Shows the tree in its scroll pane, or in a new one when it has none.
 */
public void setTree(JTree tree)
{
	myTree = tree;
	JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, tree);
	add(pane != null ? pane : new JScrollPane(tree), BorderLayout.CENTER);
}

public void treeNodesChanged(TreeModelEvent e)
{
	fireItemStateChanged();
}

public void treeNodesInserted(TreeModelEvent e)
{
	fireItemStateChanged();
}

public void treeNodesRemoved(TreeModelEvent e)
{
	fireItemStateChanged();
}

public void treeStructureChanged(TreeModelEvent e)
{
	fireItemStateChanged();
}

public void valueChanged(TreeSelectionEvent e)
{
	fireItemStateChanged();
}
}
