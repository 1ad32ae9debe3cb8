// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

/**
 * Told whenever the items or the selection of a slosh bucket panel change.
 */
public interface SloshBucketPanelListener
{
public void sloshBucketItemStateChanged();
}
