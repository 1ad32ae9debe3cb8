/*
 * Lets the user move tables from a schema-and-table tree on the left into an editable two-column
 * table on the right, and keeps the selected list of TableSelectorItem objects in step with both.
 * Paired methods turn tree paths and table rows into items and back again. selectedListChanged
 * finds what changed after a move, gives an inserted table a unique alias when its name clashes,
 * and fires a property change. tableNameChanged treats an edit of the name column as a rename. The
 * myAmLoadingSelectedListFlag guard stops both handlers from reacting while the list is being set
 * from code.
 */
package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.SloshBucket4ButtonsPanel;
import com.ibm.db2.tools.common.SloshBucketAbstractTable;
import com.ibm.db2.tools.common.SloshBucketDefaultTree;
import com.ibm.db2.tools.common.SloshBucketItemsVectorPanel;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.smartx.support.SmartManager;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.support.DBIdentifierParser;
import com.ibm.sqlassist.support.SelectorItem;
import com.ibm.sqlassist.support.TableSelectorItem;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

public class TableNSelector extends DefaultNSelector {
   /**
    * Change type recorded in myLastChangeType when a selected table's name cell is edited.
    */
   public static final int RENAMED = 4;
   protected static final int classTMSHighChangeTypeEnum = RENAMED;
   protected static int classMaxSelectedTables = 0xf;
   private static final String copyright = "Licensed Materials -- Property of Sample Vendor\n(c) Copyright Sample Vendor Ltd, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Sample Vendor Ltd.";

   public TableNSelector() {
   }

   public TableNSelector(DatabaseObject database) {
      super(database);
   }

   /**
    * The path must hold at least three nodes: index 0 is the root, 1 the schema node and 2 the
    * table node, matching the paths built by getSloshLeftItemFromModel.
    */
   protected SelectorItem getModelItemFromSloshLeft(Object[] treePath) {
      DefaultMutableTreeNode schemaNode = (DefaultMutableTreeNode)treePath[1];
      DefaultMutableTreeNode tableNode = (DefaultMutableTreeNode)treePath[2];
      String schemaName = schemaNode.toString();
      String tableName = tableNode.toString();
      return new TableSelectorItem(schemaName, tableName);
   }

   /**
    * row[0] is the shown name and row[1] the full name, which parseTableId splits into schema and
    * table. If the table is ORDERS, a row named ORDERS gets an empty alias, while a row named ORD
    * gets alias ORD.
    */
   protected SelectorItem getModelItemFromSloshRight(Object[] row) {
      String[] tableId = DBIdentifierParser.parseTableId((String)row[1]);
      String aliasName = "";
      if (!tableId[1].equals(row[0])) {
         aliasName = (String)row[0];
      }

      return new TableSelectorItem(tableId[0], tableId[1], aliasName);
   }

   /**
    * Builds a new root/schema/table path rather than finding nodes in the live tree. The table
    * node disallows children, so it renders as a leaf in a model that asks allowsChildren.
    */
   protected Object[] getSloshLeftItemFromModel(SelectorItem item) {
      TableSelectorItem tableItem = (TableSelectorItem)item;
      String schemaName = tableItem.getSchemaName();
      String tableName = tableItem.getName();
      DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("");
      DefaultMutableTreeNode schemaNode = new DefaultMutableTreeNode(schemaName);
      schemaNode.setAllowsChildren(true);
      DefaultMutableTreeNode tableNode = new DefaultMutableTreeNode(tableName);
      tableNode.setAllowsChildren(false);
      return new Object[]{rootNode, schemaNode, tableNode};
   }

   /**
    * The inverse of getModelItemFromSloshRight: the alias is shown when it is non-empty, otherwise
    * the table name; the second column holds the full name.
    */
   protected Object[] getSloshRightItemFromModel(SelectorItem item) {
      TableSelectorItem tableItem = (TableSelectorItem)item;
      String displayName;
      if (tableItem.getAliasName().length() > 0) {
         displayName = tableItem.getAliasName();
      } else {
         displayName = tableItem.getName();
      }

      return new Object[]{displayName, tableItem.getFullName()};
   }

   protected String getSloshTitleLeft() {
      return SQLAssistStrings.getText(SQLAssistStrings.TablesAvailable);
   }

   protected String getSloshTitleRight() {
      return SQLAssistStrings.getText(SQLAssistStrings.TablesSelected);
   }

   /**
    * Icons change only when a schema icon exists; otherwise the default renderer icons stay.
    */
   protected TreeCellRenderer getTreeCellRendererLeft() {
      DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
      if (TableSelectorItem.getSchemaIcon() != null) {
         renderer.setClosedIcon(TableSelectorItem.getSchemaIcon());
         renderer.setOpenIcon(TableSelectorItem.getSchemaIcon());
         renderer.setLeafIcon(TableSelectorItem.getTableIcon());
      }

      return renderer;
   }

   // Appends "_n" to the name (inside the closing quote, truncating if needed) until it is unique in the list.
   public static String getUniqueAsName(String name, Vector items, DatabaseObject database) {
      // The suffix is always added to baseName, never to the last candidate, so a second clash
      // gives ORDERS_2 rather than ORDERS_1_2.
      int suffix = 1;
      boolean unique = false;
      String baseName = name;
      String candidate = name;
      int maxLength = database.getMaxTableNameLength();
      String quote = database.getIdentifierQuoteString();
      boolean quoted = false;
      // A name starting with the quote string counts as quoted; its closing quote is cut from
      // baseName and added back at the end of every suffix.
      if (name.substring(0, quote.length()).equals(quote)) {
         quoted = true;
         baseName = baseName.substring(0, baseName.length() - quote.length());
      }

      // Suffixes are tried until the candidate is unique. With quote "\"", the name "\"ORDERS\""
      // becomes "\"ORDERS_1\"".
      while(!unique) {
         unique = isUniqueName(candidate, items);
         if (!unique) {
            String ending = "_" + suffix++;
            if (quoted) {
               ending = ending + quote;
            }

            // Length includes any quotes. With maxLength 8, baseName ABCDEFG and ending _1, the
            // total is 9, so one character is cut, giving ABCDEF_1.
            int totalLength = baseName.length() + ending.length();
            if (totalLength <= maxLength) {
               candidate = baseName + ending;
            } else {
               candidate = baseName.substring(0, baseName.length() - (totalLength - maxLength)) + ending;
            }
         }
      }

      return candidate;
   }

   /**
    * The flag check keeps a second call from rebuilding the UI; after the superclass builds the
    * slosh, component 1 of the first buttons panel is hidden.
    */
   public void initUI() {
      if (!this.isUIInitialized) {
         super.initUI();
         ((SloshBucket4ButtonsPanel)this.mySlosh.getButtonsPanel(0)).setHideComponent(1);

      }
   }

   /**
    * Exact, case-sensitive match against each item's name and alias; an empty list gives true.
    * Every element must be a TableSelectorItem.
    */
   public static boolean isUniqueName(String name, Vector items) {
      boolean unique = true;
      int count = items.size();

      for(int i = 0; i < count; ++i) {
         TableSelectorItem item = (TableSelectorItem)items.elementAt(i);
         if (name.equals(item.getName()) || name.equals(item.getAliasName())) {
            unique = false;
            break;
         }
      }

      return unique;
   }

   protected SloshBucketItemsVectorPanel newSloshLeft() {
      DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("");
      // Passing true makes the model decide leaves by allowsChildren, which the nodes built in
      // getSloshLeftItemFromModel set.
      DefaultTreeModel treeModel = new DefaultTreeModel(rootNode, true);
      JTree tree = new JTree(treeModel);
      tree.setCellRenderer(this.getTreeCellRendererLeft());
      // Rows are made at least tall enough for the schema icon.
      if (tree.getRowHeight() < TableSelectorItem.SCHEMA_ICON_VISIBLE_HEIGHT) {
         tree.setRowHeight(TableSelectorItem.SCHEMA_ICON_VISIBLE_HEIGHT);
      }

      // Several unrelated tables can be picked at once.
      tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
      // Both the external and internal conversions map tree paths to items and back.
      SloshBucketDefaultTree leftPanel = new SloshBucketDefaultTree(this.getSloshTitleLeft()) {
         public Object getExternalData(Object data) {
            return TableNSelector.this.getModelItemFromSloshLeft((Object[])data);
         }

         public Object getFromExternalData(Object data) {
            return TableNSelector.this.getSloshLeftItemFromModel((SelectorItem)data);
         }

         public Object getFromInternalData(Object data) {
            return TableNSelector.this.getSloshLeftItemFromModel((SelectorItem)data);
         }

         public Object getInternalData(Object data) {
            return TableNSelector.this.getModelItemFromSloshLeft((Object[])data);
         }
      };
      leftPanel.setTree(tree);
      leftPanel.setKeepParentsLevel(1);
      // The panel listens to both model and selection changes of the tree.
      tree.getModel().addTreeModelListener(leftPanel);
      tree.getSelectionModel().addTreeSelectionListener(leftPanel);
      return leftPanel;
   }

   protected SloshBucketItemsVectorPanel newSloshRight() {
      String[] columnNames = new String[]{SQLAssistStrings.getText(SQLAssistStrings.TablesSelectedName), SQLAssistStrings.getText(SQLAssistStrings.TablesSelectedSource)};
      SmartTableModel tableModel = new SmartTableModel(columnNames);
      // Only column 0, the name, is made editable; the source column cannot be changed by the
      // user.
      SmartTable table = new SmartTable(null, tableModel, new String[0], "* *", false);
      table.setColumnsEditable("0");
      table.setRequired(true);
      tableModel.setColumnClass(SmartField.class, 0);
      ((SmartField)table.getEditingComponent(0)).setRequired(false);
      // Defaults are the SQL identifier constraint and a length of 18. The identifier constraint
      // is dropped unless the quote string is a double quote. The length rises to the database
      // limit only when that is larger: a limit of 128 gives 128, and 10 keeps 18.
      int nameConstraint = SmartConstraints.SQL_IDENTIFIER;
      int maxNameLength = 18;
      if (this.getDatabase() != null) {
         String quote = this.getDatabase().getIdentifierQuoteString();
         if (quote == null || !quote.equals("\"")) {
            nameConstraint = 0;
         }

         int maxTableNameLength = this.getDatabase().getMaxTableNameLength();
         if (maxTableNameLength > 18) {
            maxNameLength = maxTableNameLength;
         }
      }

      SmartConstraints constraints = new SmartConstraints(columnNames[0], false, nameConstraint);
      constraints.setMaxLengthConstraint(maxNameLength);
      table.configureCellEditor(constraints, null, 0);
      JScrollPane scrollPane = table.getScrollPane();
      SmartManager.setUpperPolicy(true);
      // The right panel wraps the table's scroll pane and listens to its model and its selection.
      SelectedTablesTable rightPanel = new SelectedTablesTable(this, this.getSloshTitleRight(), false, scrollPane);
      table.getModel().addTableModelListener(rightPanel);
      table.getSelectionModel().addListSelectionListener(rightPanel);
      // Reacts to single-cell edits of the name column
      TableModelListener nameListener = new TableModelListener() {
         public void tableChanged(TableModelEvent event) {
            // Only single-row edits of the name column count, so bulk or whole-table updates never
            // trigger a rename.
            if (event.getType() == TableModelEvent.UPDATE && event.getColumn() == 0 && event.getFirstRow() == event.getLastRow()) {
               TableNSelector.this.tableNameChanged(event.getFirstRow());
            }

         }
      };
      table.getModel().addTableModelListener(nameListener);
      return rightPanel;
   }

   /**
    * Ignored while the list is being loaded from code. Otherwise the current right-side items are
    * copied into a new list to compare with the old one.
    */
   protected void selectedListChanged() {
      if (!this.myAmLoadingSelectedListFlag) {
         Vector oldList = this.getSelectedList();
         Vector allItems = this.getSloshRight().getAllItems();
         int count = allItems.size();
         Vector newList = new Vector();

         for(int i = 0; i < count; ++i) {
            newList.addElement(allItems.elementAt(i));
         }

         // Sets myChangeType and myChangedItem. NONE means nothing changed, and no event is fired.
         this.determineListChange(oldList, newList);
         // The inserted item is taken to be the last element, and uniqueness is checked against
         // oldList, which does not yet hold it.
         if (myChangeType == INSERTED) {
            String name = ((TableSelectorItem)myChangedItem).getName();
            String uniqueName = getUniqueAsName(name, oldList, this.getDatabase());
            if (!name.equals(uniqueName)) {
               // The item is copied so the one in the slosh is not changed. The refresh runs with
               // the loading flag raised, so this method does not re-enter, and the flag is then
               // put back to its earlier value.
               myChangedItem = ((TableSelectorItem)myChangedItem).copy();
               ((TableSelectorItem)myChangedItem).setAliasName(uniqueName);
               newList.setElementAt(myChangedItem, newList.size() - 1);
               boolean wasLoading = this.myAmLoadingSelectedListFlag;
               this.myAmLoadingSelectedListFlag = true;
               this.setSelectedList(newList);
               this.myAmLoadingSelectedListFlag = wasLoading;
            } else {
               // The name is already unique, so the row shown needs no refresh.
               this.setSelectedListNoRefresh(newList);
            }

            // The last change is recorded before firing, so listeners can read it in their
            // handler.
            myLastChangeType = myChangeType;
            myLastChangedItem = myChangedItem;
            this.firePropertyChange(this.getSelectionPropertyName(), oldList, newList);
         } else if (myChangeType != NONE) {
            this.setSelectedListNoRefresh(newList);
            myLastChangeType = myChangeType;
            myLastChangedItem = myChangedItem;
            this.firePropertyChange(this.getSelectionPropertyName(), oldList, newList);
         }

      }
   }

   /**
    * Reads the edited cell from the right table's model and does nothing when it equals the stored
    * alias.
    */
   protected void tableNameChanged(int row) {
      if (!this.myAmLoadingSelectedListFlag) {
         String newName = (String)((SloshBucketAbstractTable)this.getSloshRight()).getContainer().getModel().getValueAt(row, 0);
         if (!newName.equals(((TableSelectorItem)this.getSelectedList().elementAt(row)).getAliasName())) {
            Vector oldList = this.getSelectedList();
            int count = oldList.size();
            Vector newList = new Vector(count);

            // Every item is copied so the old list, sent as the event's old value, keeps the
            // earlier alias.
            for(int i = 0; i < count; ++i) {
               newList.addElement(((TableSelectorItem)oldList.elementAt(i)).copy());
            }

            TableSelectorItem item = (TableSelectorItem)newList.elementAt(row);
            item.setAliasName(newName);
            newList.setElementAt(item, row);
            myLastChangeType = RENAMED;
            myLastChangedItem = item;
            // An empty name needs a full refresh, since getSloshRightItemFromModel then shows the
            // table name instead. A non-empty name is already what the cell shows.
            if (newName.equals("")) {
               this.setSelectedList(newList);
            } else {
               this.setSelectedListNoRefresh(newList);
            }

            this.firePropertyChange(this.getSelectionPropertyName(), oldList, newList);
         }

      }
   }

   /**
    * Null throws, as does any element that is not a TableSelectorItem; an empty list passes.
    */
   protected void verifyList(Vector items) {
      if (items == null) {
         throw new IllegalArgumentException();
      } else {
         int count = items.size();

         for(int i = 0; i < count; ++i) {
            if (!(items.elementAt(i) instanceof TableSelectorItem)) {
               throw new IllegalArgumentException();
            }
         }

      }
   }

   {
      // The instance initializer runs after the superclass constructor and before the body of
      // either constructor.
      mySelectedListPropertyName = "selectedTablesList";
   }
}
