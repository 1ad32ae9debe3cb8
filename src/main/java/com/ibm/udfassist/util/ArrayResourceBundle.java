package com.ibm.udfassist.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * A resource bundle whose subclasses give their texts as rows. The key of a row is its position as
 * a decimal string, and its value is the row's first element.
 */
public abstract class ArrayResourceBundle extends ResourceBundle
{
private final Map<String, Object> myLookup = new HashMap<String, Object>();

protected ArrayResourceBundle()
{
	Object[][] contents = getContents();
	for (int i = 0; i < contents.length; i++)
		myLookup.put(Integer.toString(i), contents[i][0]);
}

public abstract Object[][] getContents();

public Enumeration<String> getKeys()
{
	return Collections.enumeration(myLookup.keySet());
}

protected Object handleGetObject(String key)
{
	return myLookup.get(key);
}
}
