package com.ibm.sqlassist.support;

import com.ibm.db2.tools.common.SloshBucketMoveableInterface;

import java.util.Vector;

/**
 * Holds back the items of a list: an item is moveable unless it is in that list.
 */
public class SloshBucketMoveable implements SloshBucketMoveableInterface
{
private Vector myNonMovables;

public SloshBucketMoveable(Vector nonmovables)
{
	myNonMovables = nonmovables;
}

public boolean isMoveable(Object item)
{
	return !myNonMovables.contains(item);
}
}
