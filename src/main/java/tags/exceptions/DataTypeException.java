/*
 * Unchecked exception whose only constructor passes a message to RuntimeException.
 */
package tags.exceptions;

public class DataTypeException extends RuntimeException {

	public DataTypeException(String message) {
		super(message);
	}
}
