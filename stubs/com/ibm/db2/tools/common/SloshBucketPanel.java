// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * The left items panel, then each buttons panel and its right items panel, side by side.
 */
public class SloshBucketPanel extends JPanel
{
public static final int PANEL_4BUTTONS = 4;

private Vector<JPanel> myButtonsPanels = new Vector<JPanel>();

/**
 * PANEL_4BUTTONS is the one kind of buttons panel here, so buttonKinds is taken and left unused.
 */
public SloshBucketPanel(SloshBucketItemsPanel left, SloshBucketItemsPanel[] rights, int[] buttonKinds)
{
	super(new GridBagLayout());
	GridBagConstraints itemsConstraints = new GridBagConstraints();
	itemsConstraints.fill = GridBagConstraints.BOTH;
	itemsConstraints.weightx = 1;
	itemsConstraints.weighty = 1;
	add(left, itemsConstraints);
	for (SloshBucketItemsPanel right : rights)
	{
		JPanel buttons = new SloshBucket4ButtonsPanel(left, right);
		myButtonsPanels.addElement(buttons);
		add(buttons);
		add(right, itemsConstraints);
	}
}

public JPanel getButtonsPanel(int i)
{
	return myButtonsPanels.elementAt(i);
}
}
