// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

import java.awt.Component;

/**
 * The table panel that the selectors make, giving their own conversions. The flag is taken and
 * left unused: every caller here passes false.
 */
public abstract class SloshBucketDefaultTable extends SloshBucketAbstractTable
{
public SloshBucketDefaultTable(String title, boolean flag)
{
	this(title, flag, null);
}

public SloshBucketDefaultTable(String title, boolean flag, Component view)
{
	super(title, view);
}
}
