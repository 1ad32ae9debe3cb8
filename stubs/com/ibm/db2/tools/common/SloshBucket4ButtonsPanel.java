// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Buttons 0 ">" and 1 ">>" move the selected or all items from the left panel to the right one,
 * 2 "<" and 3 "<<" move them back. Items move one at a time, each its own change in both panels.
 * A button is enabled only when it has something to move.
 */
public class SloshBucket4ButtonsPanel extends JPanel implements SloshBucketPanelListener
{
private SloshBucketItemsPanel myLeft;
private SloshBucketItemsPanel myRight;
private JButton[] myButtons = { new JButton(">"), new JButton(">>"), new JButton("<"), new JButton("<<") };

public SloshBucket4ButtonsPanel(SloshBucketItemsPanel left, SloshBucketItemsPanel right)
{
	super(new GridBagLayout());
	myLeft = left;
	myRight = right;
	GridBagConstraints constraints = new GridBagConstraints();
	constraints.gridx = 0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.insets = new Insets(2, 4, 2, 4);
	for (int i = 0; i < myButtons.length; i++)
	{
		int button = i;
		myButtons[i].addActionListener(e -> move(button));
		add(myButtons[i], constraints);
	}
	left.addPanelListener(this);
	right.addPanelListener(this);
	sloshBucketItemStateChanged();
}

private void move(int button)
{
	Vector items = source(button).getMoveItems(button % 2 == 1);
	source(button).removeItems(items);
	(button < 2 ? myRight : myLeft).addItems(items, false);
}

public void setHideComponent(int button)
{
	myButtons[button].setVisible(false);
}

public void sloshBucketItemStateChanged()
{
	for (int i = 0; i < myButtons.length; i++)
		myButtons[i].setEnabled(!source(i).getMoveItems(i % 2 == 1).isEmpty());
}

private SloshBucketItemsPanel source(int button)
{
	return button < 2 ? myLeft : myRight;
}
}
