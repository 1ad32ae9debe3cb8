package com.ibm.sqlassist.common;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * The database a selector works on. Its naming rules are read from the connection's metadata.
 */
public class DatabaseObject
{
private String myIdentifierQuoteString;
private int myMaxTableNameLength;

public DatabaseObject(Connection connection) throws SQLException
{
	DatabaseMetaData metaData = connection.getMetaData();
	myIdentifierQuoteString = metaData.getIdentifierQuoteString();
	myMaxTableNameLength = metaData.getMaxTableNameLength();
}

public String getIdentifierQuoteString()
{
	return myIdentifierQuoteString;
}

public int getMaxTableNameLength()
{
	return myMaxTableNameLength;
}
}
