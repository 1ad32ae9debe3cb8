package com.ibm.sqlassist.support;

/**
 * A result column: a plain column has a (qualified) name and an empty expression, a calculated
 * column an empty name and its expression.
 */
public class ColumnSelectorItem extends DefaultSelectorItem
{
public ColumnSelectorItem(String columnName, String expression)
{
	super(new Object[] { columnName, expression }, true);
}

/**
 * The expression of a calculated column, or the name of a plain one.
 */
public String getColumnExpression()
{
	return isCalculatedColumn() ? myStrings[1] : myStrings[0];
}

public boolean isCalculatedColumn()
{
	return myStrings[0].length() == 0;
}
}
