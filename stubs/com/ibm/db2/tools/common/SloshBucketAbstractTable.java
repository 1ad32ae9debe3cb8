// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Items panel over a JTable: the rows of its model are its items, and panel data is a row. Rows
 * whose item the moveable interface holds back never leave.
 */
public abstract class SloshBucketAbstractTable extends SloshBucketItemsVectorPanel implements TableModelListener, ListSelectionListener
{
private JTable myTable;
private SloshBucketMoveableInterface myMoveable;

/**
 * With a view, a scroll pane holding the table, the caller registers the listeners. With none the
 * panel makes its own read-only table, one column per row element, and listens to it.
 */
public SloshBucketAbstractTable(String title, Component view)
{
	super(title);
	if (view == null)
	{
		myTable = new JTable(new DefaultTableModel()
		{
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		});
		myTable.setTableHeader(null);
		myTable.getModel().addTableModelListener(this);
		myTable.getSelectionModel().addListSelectionListener(this);
		view = new JScrollPane(myTable);
	}
	else
		myTable = (JTable) ((JScrollPane) view).getViewport().getView();
	add(view, BorderLayout.CENTER);
}

public void addItems(Vector items, boolean external)
{
	for (Object item : items)
	{
		Object[] row = (Object[]) (external ? getFromExternalData(item) : getFromInternalData(item));
		if (row.length > model().getColumnCount())
			model().setColumnCount(row.length);
		model().addRow(row);
	}
}

public void clear()
{
	model().setRowCount(0);
}

public Vector getAllItems()
{
	Vector items = new Vector();
	for (int r = 0; r < model().getRowCount(); r++)
		items.addElement(getExternalData(row(r)));
	return items;
}

public JTable getContainer()
{
	return myTable;
}

Vector getMoveItems(boolean all)
{
	Vector items = new Vector();
	for (int r = 0; r < model().getRowCount(); r++)
	{
		Object item = getInternalData(row(r));
		if ((all || myTable.isRowSelected(r)) && (myMoveable == null || myMoveable.isMoveable(item)))
			items.addElement(item);
	}
	return items;
}

/**
 * Appends external items.
 */
public void loadItems(Vector items)
{
	addItems(items, true);
}

private DefaultTableModel model()
{
	return (DefaultTableModel) myTable.getModel();
}

void removeItems(Vector items)
{
	for (Object item : items)
		for (int r = 0; r < model().getRowCount(); r++)
			if (getInternalData(row(r)).equals(item))
			{
				model().removeRow(r);
				break;
			}
}

/**
 * The cells the item put there, without the null padding of a row shorter than the widest.
 */
private Object[] row(int r)
{
	Vector cells = (Vector) model().getDataVector().elementAt(r);
	int n = cells.size();
	while (n > 0 && cells.elementAt(n - 1) == null)
		n--;
	return cells.subList(0, n).toArray();
}

/**
 * Null lets every row move.
 */
public void setMoveableInterface(SloshBucketMoveableInterface moveable)
{
	myMoveable = moveable;
}

public void tableChanged(TableModelEvent e)
{
	fireItemStateChanged();
}

public void valueChanged(ListSelectionEvent e)
{
	fireItemStateChanged();
}
}
