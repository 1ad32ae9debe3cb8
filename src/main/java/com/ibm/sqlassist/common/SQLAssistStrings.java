/*
 * Maps each selector-view text key to a fixed English label, and each key constant is its own key
 * string. getText returns null for a key not in the map.
 */
package com.ibm.sqlassist.common;

import java.util.Map;

/**
 * The texts of the selector views, by key.
 */
public class SQLAssistStrings
{
public static final String TablesAvailable = "TablesAvailable";
public static final String TablesSelected = "TablesSelected";
public static final String TablesSelectedName = "TablesSelectedName";
public static final String TablesSelectedSource = "TablesSelectedSource";
public static final String ColumnsSelectedDerivation = "ColumnsSelectedDerivation";
public static final String GroupsGroupBySelectedColumns = "GroupsGroupBySelectedColumns";

/**
 * Map.of builds an immutable map, and a duplicate key would fail when the class loads.
 */
private static final Map<String, String> ourTexts = Map.of(
	TablesAvailable, "Available tables",
	TablesSelected, "Selected tables",
	TablesSelectedName, "Name",
	TablesSelectedSource, "Source",
	ColumnsSelectedDerivation, "Column",
	GroupsGroupBySelectedColumns, "Group by columns");

public static String getText(String key)
{
	return ourTexts.get(key);
}
}
