package com.ibm.sqlassist.support;

import java.util.Arrays;

/**
 * A selector item made of strings. Items are equal when they are of the same class and hold the
 * same strings, so an item rebuilt from a tree path or a table row equals the one it came from.
 */
public class DefaultSelectorItem implements SelectorItem
{
protected String[] myStrings;

public DefaultSelectorItem()
{
	myStrings = new String[0];
}

/**
 * A table row (isTableRow true) is the item as it is. A tree path starts at the root, which is not
 * part of the item.
 */
public DefaultSelectorItem(Object[] data, boolean isTableRow)
{
	int first = isTableRow ? 0 : 1;
	myStrings = new String[data.length - first];
	for (int i = first; i < data.length; i++)
		myStrings[i - first] = data[i].toString();
}

public boolean equals(Object o)
{
	return o != null && o.getClass() == getClass()
		&& Arrays.equals(myStrings, ((DefaultSelectorItem) o).myStrings);
}

public int hashCode()
{
	return Arrays.hashCode(myStrings);
}

public Object[] toStringArray()
{
	return myStrings.clone();
}
}
