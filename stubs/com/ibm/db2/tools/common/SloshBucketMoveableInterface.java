// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

/**
 * Tells a slosh bucket table which of its items may leave it.
 */
public interface SloshBucketMoveableInterface
{
public boolean isMoveable(Object item);
}
