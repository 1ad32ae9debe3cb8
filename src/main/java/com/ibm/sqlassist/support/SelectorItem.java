package com.ibm.sqlassist.support;

/**
 * An item that a selector shows: its strings are a path in the left tree or a row in the right
 * table.
 */
public interface SelectorItem
{
public Object[] toStringArray();
}
