package com.ibm.sqlassist.view;

import com.ibm.sqlassist.support.SelectorItem;

/**
 * Column selector: each available ColumnSelectorItem is a leaf under the tree's root, labelled and
 * read back as the subclass writes and reads its right-hand cells. The UI is not built by the
 * constructor, since subclasses set fields that newSloshRight reads: the caller calls initUI.
 */
public abstract class ColumnNSelector extends DefaultNSelector
{
public ColumnNSelector()
{
	super(null, false);
}

protected SelectorItem getModelItemFromSloshLeft(Object[] treePath)
{
	Object[] cell = { treePath[treePath.length - 1].toString() };
	return getModelItemFromSloshRight(cell);
}

protected Object[] getSloshLeftItemFromModel(SelectorItem item)
{
	return getSloshRightItemFromModel(item);
}
}
