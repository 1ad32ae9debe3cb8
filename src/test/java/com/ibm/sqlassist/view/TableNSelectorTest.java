/*
 * Runs TableNSelector against a DatabaseObject read from an in-memory HSQLDB connection, opened
 * before each test and closed after it. Checks unique aliases when two chosen tables share a name,
 * renaming through the Name cell with validation, and getUniqueAsName directly.
 */
package com.ibm.sqlassist.view;

import static com.ibm.sqlassist.view.SelectorDriver.vector;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.support.TableSelectorItem;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableNSelectorTest
{
private Connection myConnection;
private DatabaseObject myDatabase;

@BeforeEach
void openDatabase() throws SQLException
{
	myConnection = DriverManager.getConnection("jdbc:hsqldb:mem:tables", "SA", "");
	myDatabase = new DatabaseObject(myConnection);
}

@AfterEach
void closeDatabase() throws SQLException
{
	myConnection.close();
}

@Test
void choosesTablesUnderUniqueNames()
{
	SelectorDriver driver = new SelectorDriver(new TableNSelector(myDatabase));
	TableNSelector selector = (TableNSelector) driver.selector;
	selector.setAvailableList(vector(new TableSelectorItem("S1", "T"), new TableSelectorItem("S2", "T")));
	// The >> button is hidden for tables.
	assertFalse(driver.button(1).isVisible());

	driver.selectLeft("T");
	// Both leaves are labelled T, so > moves both as two events. The second gets the alias T_1
	// because S1.T already uses T.
	driver.press(0);
	assertEquals(2, driver.events.size());
	TableSelectorItem renamed = new TableSelectorItem("S2", "T", "T_1");
	assertEquals(vector(new TableSelectorItem("S1", "T"), renamed), selector.getSelectedList());
	assertEquals(TableNSelector.INSERTED, selector.getLastChangeType());
	assertEquals(renamed, selector.getLastChangedItem());
	JTable table = driver.table();
	// The Name column shows the alias or the table name, and the Source column shows the full
	// name, S2.T.
	assertEquals("Name", table.getColumnName(0));
	assertEquals("Source", table.getColumnName(1));
	assertEquals("T_1", table.getValueAt(1, 0));
	assertEquals("S2.T", table.getValueAt(1, 1));
}

@Test
void renamesAChosenTable()
{
	SelectorDriver driver = new SelectorDriver(new TableNSelector(myDatabase));
	TableNSelector selector = (TableNSelector) driver.selector;
	selector.setSelectedList(vector(new TableSelectorItem("S1", "T")));

	// An ordinary alias is upper-cased: orders becomes ORDERS, with one RENAMED event.
	assertTrue(driver.edit(0, "orders"));
	assertEquals(TableNSelector.RENAMED, selector.getLastChangeType());
	assertEquals(vector(new TableSelectorItem("S1", "T", "ORDERS")), selector.getSelectedList());
	assertEquals(1, driver.events.size());

	// A leading digit is refused, and so is a name one character over the database maximum;
	// refused edits fire no event.
	assertFalse(driver.edit(0, "1x"));
	assertFalse(driver.edit(0, "N".repeat(myDatabase.getMaxTableNameLength() + 1)));
	// A delimited alias keeps its quotes and case.
	assertTrue(driver.edit(0, "\"My t\""));
	assertEquals("\"My t\"", ((TableSelectorItem) selector.getLastChangedItem()).getAliasName());

	// An empty alias clears back to the table's own name. The three events come from orders, "My
	// t" and the clearing.
	assertTrue(driver.edit(0, ""));
	assertEquals(vector(new TableSelectorItem("S1", "T")), selector.getSelectedList());
	assertEquals("T", driver.table().getValueAt(0, 0));
	assertEquals(3, driver.events.size());
}

@Test
void makesUniqueAliasesWithinTheMaxLength()
{
	// longName is exactly the maximum length, so adding "_2" cuts two characters to stay within
	// it; "_1" is already taken as another item's alias.
	String longName = "N".repeat(myDatabase.getMaxTableNameLength());
	// With a quoted name the suffix goes inside the quotes.
	assertEquals("\"ORDERS_1\"", TableNSelector.getUniqueAsName("\"ORDERS\"",
		vector(new TableSelectorItem("S", "\"ORDERS\"")), myDatabase));
	assertEquals(longName.substring(2) + "_2", TableNSelector.getUniqueAsName(longName,
		vector(new TableSelectorItem("S", longName), new TableSelectorItem("S", "X", longName.substring(2) + "_1")), myDatabase));
	// ORDERS is taken as a table name and ORDERS_1 as an alias, so the result is ORDERS_2.
	assertEquals("ORDERS_2", TableNSelector.getUniqueAsName("ORDERS",
		vector(new TableSelectorItem("S", "ORDERS", "ORDERS_1")), myDatabase));
}
}
