/*
 * Unchecked exception that takes only a message, passed straight to RuntimeException.
 */
package tags.exceptions;

public class IncompatibleTypeException extends RuntimeException{

	public IncompatibleTypeException(String message) {
		super(message);
	}
}
