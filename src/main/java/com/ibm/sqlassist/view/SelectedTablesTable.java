/*
 * Bridges the right-hand selection table and the selector that owns it. Each row, an Object[] of
 * display name and full table name, becomes a model item, and model items become rows again. The
 * external and internal conversions are identical, and all of them go through the selector.
 */
package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.SloshBucketDefaultTable;
import com.ibm.sqlassist.support.SelectorItem;

import java.awt.Component;

class SelectedTablesTable extends SloshBucketDefaultTable {
   /**
    * Every conversion goes through this owner, so it must be set before any row is converted.
    */
   private final TableNSelector selector;

   SelectedTablesTable(TableNSelector selector, String title, boolean flag, Component component) {
      super(title, flag, component);
      this.selector = selector;
   }

   protected Object getExternalData(Object data) {
      return this.selector.getModelItemFromSloshRight((Object[])data);
   }

   protected Object getFromExternalData(Object data) {
      return this.selector.getSloshRightItemFromModel((SelectorItem)data);
   }

   protected Object getInternalData(Object data) {
      return this.selector.getModelItemFromSloshRight((Object[])data);
   }

   protected Object getFromInternalData(Object data) {
      return this.selector.getSloshRightItemFromModel((SelectorItem)data);
   }
}
