// Stand-in for the common controls library, written for this project: not the library's code.
package com.ibm.db2.tools.common;

import java.util.Vector;

/**
 * An items panel that converts its data: external data is the caller's model item, internal data
 * is what moves between panels. Subclasses give the conversions.
 */
public abstract class SloshBucketItemsVectorPanel extends SloshBucketItemsPanel
{
public SloshBucketItemsVectorPanel(String title)
{
	super(title);
}

/**
 * The external items, in order.
 */
public abstract Vector getAllItems();

/**
 * Panel data to external data.
 */
protected abstract Object getExternalData(Object o);

/**
 * External data to panel data.
 */
protected abstract Object getFromExternalData(Object o);

/**
 * Internal data to panel data.
 */
protected abstract Object getFromInternalData(Object o);

/**
 * Panel data to internal data.
 */
protected abstract Object getInternalData(Object o);
}
