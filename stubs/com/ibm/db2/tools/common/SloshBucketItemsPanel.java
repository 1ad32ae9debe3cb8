// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A titled panel of items that the buttons of a SloshBucketPanel move in and out. Items move as
 * internal data; the panel tells its listeners whenever its items or its selection change.
 */
public abstract class SloshBucketItemsPanel extends JPanel
{
private Vector<SloshBucketPanelListener> myListeners = new Vector<SloshBucketPanelListener>();

public SloshBucketItemsPanel(String title)
{
	super(new BorderLayout());
	setBorder(BorderFactory.createTitledBorder(title));
}

public void addPanelListener(SloshBucketPanelListener listener)
{
	myListeners.addElement(listener);
}

/**
 * Adds external items (external true) or internal ones, each as its own change.
 */
public abstract void addItems(Vector items, boolean external);

public abstract void clear();

protected void fireItemStateChanged()
{
	for (SloshBucketPanelListener listener : new Vector<SloshBucketPanelListener>(myListeners))
		listener.sloshBucketItemStateChanged();
}

/**
 * The internal data of the selected items, or of all items, that may leave the panel.
 */
abstract Vector getMoveItems(boolean all);

/**
 * Removes the items with this internal data, each as its own change.
 */
abstract void removeItems(Vector items);
}
