package app.listener;

/**
 * An interface representing a prepared SQL statement.
 */
public interface SqlStatement extends AppConfig2 {

	/**
	 * Executes a SQL statement and returns the number of affected rows.
	 */
	int executeUpdateDelete();

	/**
	 * Executes a SQL statement and returns the id of the inserted row.
	 */
	long executeInsert();
}
