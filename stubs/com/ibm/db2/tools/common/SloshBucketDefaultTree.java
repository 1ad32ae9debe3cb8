// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

/**
 * The tree panel that the selectors make, giving their own conversions.
 */
public abstract class SloshBucketDefaultTree extends SloshBucketAbstractTree
{
public SloshBucketDefaultTree(String title)
{
	super(title);
}
}
