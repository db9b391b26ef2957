/*
 * Pairs the database with a data source. The getClass() calls in the constructor throw
 * NullPointerException for a null argument, before either field is set.
 */
package unnamed;

import com.rentavo.data.database.RentavoDatabase;

public final class DatabaseAccess
{
	public final RentavoDatabase database;

	public final DatabaseSource dataSource;

	public DatabaseAccess(RentavoDatabase rentavoDatabase, DatabaseSource dataSource)
	{
		rentavoDatabase.getClass();
		dataSource.getClass();
		this.database = rentavoDatabase;
		this.dataSource = dataSource;
	}
}
