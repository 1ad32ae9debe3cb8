/*
 * Checks that a group-by column selector keeps its chosen columns, its pinned non-summary columns
 * and its left tree in step as the lists are replaced. It also checks that an editable selector
 * turns an edited cell into a calculated column, and that the read-only one refuses the edit.
 */
package com.ibm.sqlassist.view;

import static com.ibm.sqlassist.view.SelectorDriver.vector;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.sqlassist.support.ColumnSelectorItem;

import org.junit.jupiter.api.Test;

class GroupColumnNSelectorTest
{
private static final ColumnSelectorItem A = new ColumnSelectorItem("T.A", "");
private static final ColumnSelectorItem B = new ColumnSelectorItem("T.B", "");
private static final ColumnSelectorItem C = new ColumnSelectorItem("T.C", "");
private static final ColumnSelectorItem D = new ColumnSelectorItem("T.D", "");

@Test
void keepsTheListsInStep()
{
	GroupColumnNSelector selector = new GroupColumnNSelector();
	selector.initUI();
	selector.setNonSummaryResultColumnsList(vector(A));
	selector.setAllAvailableColumnsList(vector(A, B, C, D));
	// Setting the non-summary columns [A] and then all columns [A, B, C, D] chooses A and leaves
	// B, C and D on the left.
	assertEquals(vector(A), selector.getSelectedList());
	assertEquals(vector(B, C, D), selector.getSloshLeft().getAllItems());

	selector.setSelectedList(vector(A, B, C));
	// The new pinned columns D and C come first, in their own order, followed by B, which was
	// chosen freely. A was pinned before but not now, so it leaves the selection.
	selector.setNonSummaryResultColumnsList(vector(D, C));
	assertEquals(vector(D, C, B), selector.getSelectedList());
	assertEquals(vector(D, C), selector.getNonSloshableSelectedList());

	ColumnSelectorItem calculated = new ColumnSelectorItem("", "YEAR(T.A)");
	selector.setSelectedList(vector(D, C, B, calculated));
	// B is no longer available, so it drops out of the chosen list, while the calculated column
	// stays; only A is left to choose.
	selector.setAllAvailableColumnsList(vector(C, D, A));
	assertEquals(vector(D, C, calculated), selector.getSelectedList());
	assertEquals(vector(A), selector.getSloshLeft().getAllItems());
}

@Test
void editsAChosenExpression()
{
	SelectorDriver driver = new SelectorDriver(new GroupColumnNSelector(true));
	GroupColumnNSelector selector = (GroupColumnNSelector) driver.selector;
	selector.initUI();
	selector.setNonSummaryResultColumnsList(vector(A));
	selector.setAllAvailableColumnsList(vector(A, B, C));

	driver.selectLeft("T.B");
	driver.press(0);
	assertEquals(vector(A, B), selector.getSelectedList());
	assertEquals(GroupColumnNSelector.INSERTED, selector.getLastChangeType());
	assertEquals(1, driver.events.size());

	// Editing row 1 to an expression replaces B with a calculated item whose name is empty. This
	// fires one event, and its old value still holds B.
	assertTrue(driver.edit(1, "YEAR(T.B)"));
	ColumnSelectorItem year = new ColumnSelectorItem("", "YEAR(T.B)");
	assertEquals(vector(A, year), selector.getSelectedList());
	assertTrue(((ColumnSelectorItem) selector.getSelectedList().elementAt(1)).isCalculatedColumn());
	assertEquals(2, driver.events.size());
	assertEquals(vector(A, B), driver.events.get(1).getOldValue());

	driver.table().setRowSelectionInterval(1, 1);
	// The calculated column moved back joins the left list after C.
	driver.press(2);
	assertEquals(vector(C, year), selector.getSloshLeft().getAllItems());

	SelectorDriver readOnly = new SelectorDriver(new GroupColumnNSelector());
	readOnly.selector.initUI();
	readOnly.selector.setSelectedList(vector(A));
	// Built with the default constructor, the selector refuses the edit.
	assertFalse(readOnly.edit(0, "YEAR(T.A)"));
}
}
