/*
 * Prints two texts of the bundle for each of three locales, then builds three selectors: a plain
 * one over string rows, a table selector fed from an in-memory HSQLDB database's metadata, and a
 * group-by column selector. The three are stacked in one window, and each selection change is
 * logged to standard output. Every available list is loaded before printChanges registers its
 * listener, so loading prints nothing. The window is shown on the event dispatch thread only after
 * all three selectors are added.
 */
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.DefaultSelectorItem;
import com.ibm.sqlassist.support.SelectorItem;
import com.ibm.sqlassist.support.TableSelectorItem;
import com.ibm.sqlassist.view.DefaultNSelector;
import com.ibm.sqlassist.view.GroupColumnNSelector;
import com.ibm.sqlassist.view.TableNSelector;

import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows the three selectors in a window and prints each selection change; first prints one text
 * of each wizard bundle. The tables come from an in-memory HSQLDB database.
 */
public class SelectorExample
{
/**
 * printChanges indexes this array by getLastChangeType(), so the codes are taken to run from 0 in
 * this order; a code of 5 or more would throw ArrayIndexOutOfBoundsException.
 */
private static final String[] CHANGE_TYPES = { "NONE", "INSERTED", "REMOVED", "REORDERED", "RENAMED" };

public static void main(String[] args) throws Exception
{
	for (String language : new String[] { "no", "pt", "ru" })
	{
		// MessageFormat fills the {0} argument of text "174" with the given name; the bundle is
		// looked up anew for each locale.
		ResourceBundle texts = ResourceBundle.getBundle("com.ibm.udfassist.mri.UdfAssistRes", new Locale(language));
		System.out.println(language + ": " + texts.getString("0") + " | "
			+ MessageFormat.format(texts.getString("174"), "ORDERS_UDF"));
	}

	DefaultNSelector items = new DefaultNSelector();
	Vector<DefaultSelectorItem> available = new Vector<DefaultSelectorItem>();
	// Each row is built as a table row, so both strings stay in the item: {"Fruit", "Apple"} keeps
	// Fruit rather than dropping it as a tree root.
	for (String[] row : new String[][] { { "Fruit", "Apple" }, { "Fruit", "Pear" }, { "Vegetable", "Leek" } })
		available.addElement(new DefaultSelectorItem(row, true));
	items.setAvailableList(available);

	Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:example", "SA", "");
	Statement statement = connection.createStatement();
	statement.execute("CREATE SCHEMA SALES");
	statement.execute("CREATE SCHEMA HR");
	statement.execute("CREATE TABLE SALES.ORDERS (ID INT)");
	statement.execute("CREATE TABLE SALES.CUSTOMERS (ID INT)");
	statement.execute("CREATE TABLE HR.EMPLOYEES (ID INT)");
	// Both schemas hold an ORDERS table, so two available items share the name ORDERS; choosing
	// both makes the table selector alias the second one.
	statement.execute("CREATE TABLE HR.ORDERS (ID INT)");
	Vector<TableSelectorItem> tableItems = new Vector<TableSelectorItem>();
	// The pattern "%" with type TABLE lists every table in all schemas; each row's schema and name
	// become an item with an empty alias.
	ResultSet tables = connection.getMetaData().getTables(null, null, "%", new String[] { "TABLE" });
	while (tables.next())
		tableItems.addElement(new TableSelectorItem(tables.getString("TABLE_SCHEM"), tables.getString("TABLE_NAME")));
	// DatabaseObject reads the quote string and maximum table name length from the connection
	// here, so the connection must be open at this point.
	TableNSelector tablesSelector = new TableNSelector(new DatabaseObject(connection));
	tablesSelector.setAvailableList(tableItems);

	// With true the right-hand cells can be edited. initUI has to come before the list setters,
	// because the constructor does not build the UI.
	GroupColumnNSelector groups = new GroupColumnNSelector(true);
	groups.initUI();
	// The non-summary columns are set first, so REGION is chosen and pinned; the full list then
	// leaves only ORDERED and AMOUNT on the left.
	groups.setNonSummaryResultColumnsList(new Vector<ColumnSelectorItem>(Arrays.asList(new ColumnSelectorItem("ORDERS.REGION", ""))));
	groups.setAllAvailableColumnsList(new Vector<ColumnSelectorItem>(Arrays.asList(new ColumnSelectorItem("ORDERS.REGION", ""),
		new ColumnSelectorItem("ORDERS.ORDERED", ""), new ColumnSelectorItem("ORDERS.AMOUNT", ""))));

	JFrame frame = new JFrame("Selectors");
	// One grid row per selector, filled in the order printChanges adds them.
	frame.getContentPane().setLayout(new GridLayout(3, 1));
	printChanges("items", items, frame);
	printChanges("tables", tablesSelector, frame);
	printChanges("group by", groups, frame);
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.setSize(800, 720);
	SwingUtilities.invokeLater(() -> frame.setVisible(true));
}

/**
 * Registers under the selector's own selection property name, so each selector's events are caught
 * whatever name it uses, then adds the selector to the frame.
 */
private static void printChanges(String name, DefaultNSelector selector, JFrame frame)
{
	selector.addPropertyChangeListener(selector.getSelectionPropertyName(), e -> {
		Vector<String> selected = new Vector<String>();
		// Reads the selected list when the event arrives; each item prints as its string copy,
		// e.g. [Fruit, Apple].
		for (Object item : selector.getSelectedList())
			selected.addElement(Arrays.toString(((SelectorItem) item).toStringArray()));
		System.out.println(name + ": " + CHANGE_TYPES[selector.getLastChangeType()] + " "
			+ Arrays.toString(selector.getLastChangedItem().toStringArray()) + ", selected " + selected);
	});
	frame.getContentPane().add(selector);
}
}
