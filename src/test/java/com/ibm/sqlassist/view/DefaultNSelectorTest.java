/*
 * Drives a DefaultNSelector through SelectorDriver and checks its lists, its selection events and
 * its last-change record. Button moves fire one event per item, and loading lists through the
 * setters fires none. Pinned items resist removal. determineListChange is checked directly on
 * pairs of lists.
 */
package com.ibm.sqlassist.view;

import static com.ibm.sqlassist.view.SelectorDriver.vector;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.sqlassist.support.DefaultSelectorItem;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class DefaultNSelectorTest
{
private static final DefaultSelectorItem APPLE = new DefaultSelectorItem(new Object[] { "Fruit", "Apple" }, true);
private static final DefaultSelectorItem PEAR = new DefaultSelectorItem(new Object[] { "Fruit", "Pear" }, true);
/**
 * LEEK holds one string, so it equals neither two-string item, because items compare by class and
 * strings.
 */
private static final DefaultSelectorItem LEEK = new DefaultSelectorItem(new Object[] { "Leek" }, true);

@Test
void movesEachItemAsItsOwnChange()
{
	SelectorDriver driver = new SelectorDriver(new DefaultNSelector());
	DefaultNSelector selector = driver.selector;
	selector.setAvailableList(vector(APPLE, PEAR, LEEK));

	driver.selectLeft("Apple", "Leek");
	// > moves Apple and Leek one at a time: the first event goes from empty to [APPLE], and the
	// last-change record then describes the second move, Leek.
	driver.press(0);
	assertEquals(vector(APPLE, LEEK), selector.getSelectedList());
	assertEquals(2, driver.events.size());
	assertEquals(vector(), driver.events.get(0).getOldValue());
	assertEquals(vector(APPLE), driver.events.get(0).getNewValue());
	assertEquals(DefaultNSelector.INSERTED, selector.getLastChangeType());
	assertEquals(LEEK, selector.getLastChangedItem());
	assertEquals(vector(PEAR), selector.getSloshLeft().getAllItems());

	// << returns both chosen items as two more events, Leek last. The left panel appends them
	// after Pear, in the order Pear, Apple, Leek.
	driver.press(3);
	assertEquals(vector(), selector.getSelectedList());
	assertEquals(4, driver.events.size());
	assertEquals(vector(LEEK), driver.events.get(2).getNewValue());
	assertEquals(DefaultNSelector.REMOVED, selector.getLastChangeType());
	assertEquals(LEEK, selector.getLastChangedItem());
	assertEquals(vector(PEAR, APPLE, LEEK), selector.getSloshLeft().getAllItems());
}

@Test
void loadsListsWithoutEventsAndRejectsBadLists()
{
	SelectorDriver driver = new SelectorDriver(new DefaultNSelector());
	DefaultNSelector selector = driver.selector;
	selector.setAvailableList(vector(APPLE));
	// The setters fill the panels directly, and the chosen items need not be in the available
	// list: PEAR and LEEK are not.
	selector.setSelectedList(vector(PEAR, LEEK));
	assertEquals(vector(APPLE), selector.getSloshLeft().getAllItems());
	assertEquals(vector(PEAR, LEEK), selector.getSloshRight().getAllItems());
	assertEquals(vector(PEAR, LEEK), selector.getSelectedList());
	assertTrue(driver.events.isEmpty());

	assertThrows(IllegalArgumentException.class, () -> selector.setAvailableList(null));
	// A null list is rejected, and so is a list holding a plain String beside an item.
	assertThrows(IllegalArgumentException.class, () -> selector.setSelectedList(vector(PEAR, "Leek")));
}

@Test
void pinnedItemsStayChosen()
{
	SelectorDriver driver = new SelectorDriver(new DefaultNSelector());
	DefaultNSelector selector = driver.selector;
	selector.setSelectedList(vector(APPLE, PEAR, LEEK));
	// Pinning PEAR makes it unmoveable in the right panel. With only its row selected, < has
	// nothing to move, and << moves just APPLE and LEEK, which gives two events.
	selector.setNonSloshableSelectedList(vector(PEAR));

	driver.table().setRowSelectionInterval(1, 1);
	driver.press(2);
	driver.press(3);
	assertEquals(vector(PEAR), selector.getSelectedList());
	assertEquals(2, driver.events.size());
	assertEquals(vector(APPLE, LEEK), selector.getSloshLeft().getAllItems());
}

@Test
void keepsItsListNameBesideAGroupColumnSelector()
{
	SelectorDriver driver = new SelectorDriver(new DefaultNSelector());
	// Creating a GroupColumnNSelector must leave this selector's event name as selectedList.
	new GroupColumnNSelector();
	driver.selector.setAvailableList(vector(APPLE));
	driver.press(1);
	assertEquals(1, driver.events.size());
	assertEquals("selectedList", driver.events.get(0).getPropertyName());
}

@Test
void classifiesListChanges()
{
	DefaultSelectorItem a = new DefaultSelectorItem(new Object[] { "A" }, true);
	DefaultSelectorItem b = new DefaultSelectorItem(new Object[] { "B" }, true);
	DefaultSelectorItem c = new DefaultSelectorItem(new Object[] { "C" }, true);
	DefaultNSelector selector = new DefaultNSelector();

	// Inserting b between a and c is INSERTED with b, and dropping b is REMOVED with b. Moving c
	// ahead of b is REORDERED with c. A full reversal gives NONE with no item, and so does empty
	// to empty.
	assertChange(selector, vector(a, c), vector(a, b, c), DefaultNSelector.INSERTED, b);
	assertChange(selector, vector(a, b), vector(a), DefaultNSelector.REMOVED, b);
	assertChange(selector, vector(a, b, c), vector(a, c, b), DefaultNSelector.REORDERED, c);
	assertChange(selector, vector(a, b, c), vector(c, b, a), DefaultNSelector.NONE, null);
	assertChange(selector, new Vector(), new Vector(), DefaultNSelector.NONE, null);
}

/**
 * Reads the package-visible change fields directly after determineListChange, without any event.
 */
private static void assertChange(DefaultNSelector selector, Vector oldList, Vector newList, int type, DefaultSelectorItem item)
{
	selector.determineListChange(oldList, newList);
	assertEquals(type, selector.myChangeType);
	assertEquals(item, selector.myChangedItem);
}
}
