package com.ibm.sqlassist.support;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A table of a schema, with an optional alias: its strings are schema, name and alias.
 */
public class TableSelectorItem extends DefaultSelectorItem
{
private static final Icon ourSchemaIcon = new ImageIcon(TableSelectorItem.class.getResource("schema.gif"));
private static final Icon ourTableIcon = new ImageIcon(TableSelectorItem.class.getResource("table.gif"));

/**
 * The height of the schema and table icons.
 */
public static final int SCHEMA_ICON_VISIBLE_HEIGHT = ourSchemaIcon.getIconHeight();

public TableSelectorItem(String schemaName, String name)
{
	this(schemaName, name, "");
}

public TableSelectorItem(String schemaName, String name, String aliasName)
{
	super(new Object[] { schemaName, name, aliasName }, true);
}

public TableSelectorItem copy()
{
	return new TableSelectorItem(getSchemaName(), getName(), getAliasName());
}

public String getAliasName()
{
	return myStrings[2];
}

/**
 * SCHEMA.NAME, or NAME when there is no schema.
 */
public String getFullName()
{
	if (getSchemaName().length() == 0)
		return getName();
	return getSchemaName() + "." + getName();
}

public String getName()
{
	return myStrings[1];
}

public static Icon getSchemaIcon()
{
	return ourSchemaIcon;
}

public String getSchemaName()
{
	return myStrings[0];
}

public static Icon getTableIcon()
{
	return ourTableIcon;
}

public void setAliasName(String aliasName)
{
	myStrings[2] = aliasName;
}
}
