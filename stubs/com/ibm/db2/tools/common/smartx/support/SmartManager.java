// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common.smartx.support;

/**
 * Settings shared by all smart fields.
 */
public class SmartManager
{
private static boolean ourUpperPolicy;

/**
 * Whether smart fields upper-case the ordinary identifiers they accept.
 */
public static boolean getUpperPolicy()
{
	return ourUpperPolicy;
}

public static void setUpperPolicy(boolean upper)
{
	ourUpperPolicy = upper;
}
}
